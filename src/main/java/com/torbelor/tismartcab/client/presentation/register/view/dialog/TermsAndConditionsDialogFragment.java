/*
 * Shows the terms and conditions in a full-screen dialog that cannot be cancelled. onCreateView
 * inflates the layout, binds the views and creates a presenter, then asks it for the terms. The
 * presenter answers through onGetTermsAndConditions or onError. Each of those hides the progress
 * bar and shows the close button. The terms arrive as HTML and are rendered with Html.fromHtml.
 * The button dismisses the dialog, and onDestroy detaches the presenter and releases the view
 * bindings.
 */
package com.torbelor.tismartcab.client.presentation.register.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.register.presenter.TermsAndContidionsPresenter;
import com.torbelor.tismartcab.client.presentation.register.presenter.implementations.TermsAndConditionsPresenterImpl;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.ITermsAndConditionsView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomTextView;

public class TermsAndConditionsDialogFragment extends DialogFragment implements
        ITermsAndConditionsView {
    @BindView(R.id.tvTermsAndConditionsDialog) protected CustomTextView tvTermsAndConditionsDialog;
    @BindView(R.id.pgbTermsAndConditionsDialog) protected ProgressBar pgbTermsAndConditionsDialog;
    @BindView(R.id.btTermsAndConditionsDialog) protected CustomButton btTermsAndConditionsDialog;

    private Unbinder unbinder;

    private TermsAndContidionsPresenter mTermsAndContidionsPresenter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-screen, untitled dialog that can only be closed with its button
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelability is set on the fragment rather than on the Dialog, because DialogFragment
        // copies its own cancelable flag onto the dialog it shows and would override a value set
        // on the dialog directly.
        this.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_termsandconditions, container, false);
        // Binding must happen before the presenter is asked for data, since both result callbacks
        // write to the bound views; the Unbinder is kept so onDestroy can clear them.
        unbinder = ButterKnife.bind(this, view);

        mTermsAndContidionsPresenter = new TermsAndConditionsPresenterImpl(getActivity());
        // The presenter receives this view before the request is made, so the result has somewhere
        // to be delivered.
        mTermsAndContidionsPresenter.initialize(this);
        mTermsAndContidionsPresenter.getTermsAndConditions();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window background is set here rather than in onCreateDialog because the style chosen
        // there is applied first and the colour must override it; getDialog() is already available
        // by this point.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
    }

    @OnClick(R.id.btTermsAndConditionsDialog)
    protected void onClick() {
        // The state-loss variant avoids the IllegalStateException a plain dismiss throws if the
        // click lands after the activity has saved its state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        mTermsAndContidionsPresenter.deattach();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Implementation of ITermsAndConditionsView
     */

    @Override
    public void onGetTermsAndConditions(String terms) {
        pgbTermsAndConditionsDialog.setVisibility(View.GONE);
        btTermsAndConditionsDialog.setVisibility(View.VISIBLE);

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N); older
        // devices use the single-argument form, which is deprecated from N on.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            tvTermsAndConditionsDialog.setText(Html.fromHtml(terms));
        else
            tvTermsAndConditionsDialog.setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_LEGACY));



    }

    @Override
    public void onError(String message) {
        pgbTermsAndConditionsDialog.setVisibility(View.GONE);
        btTermsAndConditionsDialog.setVisibility(View.VISIBLE);

        // The error is shown in an accept-only alert titled with the app name; the dialog stays
        // open, and because the button was just made visible the user can still close it.
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, message, getString(R.string.accept), null, null);
    }
}
