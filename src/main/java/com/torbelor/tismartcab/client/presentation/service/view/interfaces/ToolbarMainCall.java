package com.torbelor.tismartcab.client.presentation.service.view.interfaces;

/**
 * Marks the screen whose toolbar holds the call item (MainActivity). Nothing is called through this
 * type; showing and hiding the item goes through IMainView.
 */
public interface ToolbarMainCall {
}
