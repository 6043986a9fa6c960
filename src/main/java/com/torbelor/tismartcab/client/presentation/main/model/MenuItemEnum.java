/*
 * Names the eleven menu entries that MainPresenter.onMenuItemClicked receives.
 */
package com.torbelor.tismartcab.client.presentation.main.model;

public enum MenuItemEnum {
  HOME,
  BUZON,
  PROFILE,
  HISTORY,
  CARDS,
  RESERVE,
  CONTACT,
  SHARE,
  ABOUT_US,
  LOGOUT,MI_RED
}
