package com.torbelor.tismartcab.client.presentation;

import android.app.Fragment;

/**
 * Base of the screen fragments. They are framework fragments, shown through getFragmentManager().
 */
public abstract class BaseFragment extends Fragment {
}
