/*
 * Shows a full-screen dialog that cannot be dismissed by the user, with the fare breakdown,
 * payment method and a star rating plus comment for a finished ride. onCreate builds the presenter
 * from the host activity. onCreateView binds the views. onViewCreated creates the progress dialog
 * and hands the arguments bundle and this view to the presenter's init. From then on the presenter
 * pushes titles and amounts through the IServiceSummaryView setters, and every amount is shown as
 * "S/ " with two decimals. The finish button sends the rating and comment to the presenter. The
 * presenter in turn calls onServiceFinished, which notifies the static callback and closes the
 * dialog.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.ServiceSummaryPresenter;
import com.torbelor.tismartcab.client.presentation.service.presenter.implementations.ServiceSummaryPresenterImpl;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IServiceSummaryView;
import com.torbelor.tismartcab.client.presentation.service.view.model.PaymentTypeEnum;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tismartcab.client.presentation.utils.AnalyticsUtils;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.Locale;

/**
 * The view half of a presenter pair: the presenter decides what to show and calls the setters
 * below, and this class only writes to views and forwards user input.
 */
public class ServiceSummaryDialog extends DialogFragment implements IServiceSummaryView {
    public static final String TAG = ServiceSummaryDialog.class.getName();
    /**
     * Keys under which newInstance stores the id and the service in the arguments bundle that init
     * receives.
     */
    public static String ARG_SERVICE_ID = "args_service_id";
    public static String ARG_SERVICE = "args_service";
    /**
     * Shared by every instance. A host activity held here is released in onDetach. newInstance sets it, and onAttach
     * replaces it when the host activity implements the interface. onServiceFinished calls it
     * without a null check, so one of those two paths must have set it.
     */
    private static ServiceSummaryDialogCallback serviceSummaryDialogCallback;
    @BindView(R.id.rl_discount_taximetro)
    RelativeLayout rlDiscountTaximetro;
    @BindView(R.id.tvDescriptionDiscountTaximetro)
    CustomTextView tvDescriptionDiscountTaximetro;
    @BindView(R.id.tvDescriptionDiscountTaximetroValue)
    CustomTextView tvDescriptionDiscountTaximetroValue;
    @BindView(R.id.tvServiceSummaryBaseRate)
    CustomTextView tvServiceSummaryBaseRate;
    @BindView(R.id.tvServiceSummaryBaseRateValue)
    CustomTextView tvServiceSummaryBaseRateValue;
    @BindView(R.id.tvServiceSummaryWaitingTime)
    CustomTextView tvServiceSummaryWaitingTime;
    @BindView(R.id.tvServiceSummaryWaitingTimeValue)
    CustomTextView tvServiceSummaryWaitingTimeValue;
    @BindView(R.id.tvServiceSummaryToll)
    CustomTextView tvServiceSummaryToll;
    @BindView(R.id.tvServiceSummaryTollValue)
    CustomTextView tvServiceSummaryTollValue;
    @BindView(R.id.tvServiceSummaryParkings)
    CustomTextView tvServiceSummaryParkings;
    @BindView(R.id.tvServiceSummaryParkingsValue)
    CustomTextView tvServiceSummaryParkingsValue;
    @BindView(R.id.tvServiceSummaryDiscount)
    CustomTextView tvServiceSummaryDiscount;
    @BindView(R.id.tvServiceSummaryDiscountValue)
    CustomTextView tvServiceSummaryDiscountValue;
    @BindView(R.id.tvServiceSummaryTotal)
    CustomTextView tvServiceSummaryTotal;
    @BindView(R.id.tvServiceSummaryTotalValue)
    CustomTextView tvServiceSummaryTotalValue;
    @BindView(R.id.tvServiceSummaryCardNumber)
    CustomTextView tvServiceSummaryCardNumber;
    @BindView(R.id.tvServiceSummaryCardNumberValue)
    CustomTextView tvServiceSummaryCardNumberValue;
    @BindView(R.id.btServiceSummaryFinish)
    CustomButton btServiceSummaryFinish;
    @BindView(R.id.etServiceSummaryComment)
    CustomEditText etServiceSummaryComment;
    @BindView(R.id.llServiceSummaryPlaceholder)
    LinearLayout llServiceSummaryPlaceholder;
    @BindView(R.id.llServiceSummaryInfo)
    LinearLayout llServiceSummaryInfo;
    @BindView(R.id.rbServiceSummaryRating)
    RatingBar rbServiceSummaryRating;

    @BindView(R.id.tvServiceSummaryInsuranceDeliveryValue)
    CustomTextView tvServiceSummaryInsuranceDeliveryValue;
    @BindView(R.id.rl_insurance_delivery)
    RelativeLayout rlInsuranceDelivery;

    @BindView(R.id.tvServiceSummaryMontoPenalidadValue)
    CustomTextView tvServiceSummaryMontoPenalidadValue;
    @BindView(R.id.rl_monto_data_penalidad)
    RelativeLayout rlMontoDataPenalidad;

    @BindView(R.id.rl_view_monto_penalidad)
    RelativeLayout rlViewMontoPenalidad;

    @BindView(R.id.rlMyNetworkDiscount)
    RelativeLayout rlMyNetworkDiscount;
    @BindView(R.id.tvServiceSummaryMyNetworkDiscountValue)
    CustomTextView tvServiceSummaryMyNetworkDiscountValue;

    @BindView(R.id.tv_encomienda_title)
    CustomTextView tvEncomiendaTitle;

    @BindView(R.id.tv_encomienda_subtitle)
    CustomTextView tvEncomiendaSubtitle;
    private ServiceSummaryPresenter serviceSummaryPresenter;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * True only while the rating bar holds a value above zero; onFinishPressed checks it before
     * anything is sent.
     */
    private boolean isRating = false;
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;


    /**
     * TAG is the fully qualified class name, which Fragment.instantiate needs as the class to
     * build, so TAG must stay equal to getName(). The service id and the service the app kept of the
     * ride (driver, payment; null when none) go in the arguments bundle, and the presenter reads them
     * in init.
     */
    public static ServiceSummaryDialog newInstance(Context context, int serviceId, ServiceEntity service, ServiceSummaryDialogCallback sSDialogCallback) {
        // Set before the fragment exists so onServiceFinished has a target even when the host
        // activity does not implement the interface.
        serviceSummaryDialogCallback = sSDialogCallback;
        Bundle args = new Bundle();
        args.putInt(ARG_SERVICE_ID, serviceId);
        args.putParcelable(ARG_SERVICE, service);
        // Fragment.instantiate builds the class named by TAG through its no-argument constructor
        // and attaches the bundle, so the cast holds.
        return (ServiceSummaryDialog) Fragment.instantiate(context, TAG, args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ServiceSummaryDialogCallback) {
            serviceSummaryDialogCallback = (ServiceSummaryDialogCallback) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ServiceSummaryDialogCallback) {
            serviceSummaryDialogCallback = (ServiceSummaryDialogCallback) context;
        }
    }

    @Override
    public void onDetach() {
        // Only a callback that is the host activity itself is cleared; one passed to newInstance
        // that is some other object stays set after detach.
        if (serviceSummaryDialogCallback == getActivity()) {
            serviceSummaryDialogCallback = null;
        }
        super.onDetach();
    }



    public interface ServiceSummaryDialogCallback
    {
        void onFinishService();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, before onCreateView, so it already exists when
        // onViewCreated calls init.
        serviceSummaryPresenter = new ServiceSummaryPresenterImpl(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Reads the installed versionName. Any failure, including a missing package entry,
            // shows "v -" instead of failing onStart.
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvVersionApp.setText("v " + version);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_service_summary, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // ButterKnife's unbind sets the bound view fields to null, so setters the presenter calls
        // after this point find null views. The null checks in most setters cover that case.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fullscreen style fills the screen. Both non-cancelable settings keep back presses
        // and outside taps from closing it, so it can close only through onServiceFinished.
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
        // Built before init because the presenter may call showProgress or dismissProgress, which
        // use this field without a null check.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getActivity().getString(R.string.text_progress_dialog_finish_service_service_summary));
        serviceSummaryPresenter.init(getArguments(), this);
        // A RatingBar's progress drawable holds background, secondary progress and progress layers
        // at indexes 0, 1 and 2. This tints the filled stars white, the partial ones gray and the
        // empty ones a partly transparent gray.
        LayerDrawable stars = (LayerDrawable) rbServiceSummaryRating.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(Color.parseColor("#AAAAAA"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(Color.parseColor("#99AAAAAA"), PorterDuff.Mode.SRC_ATOP);

        rbServiceSummaryRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Any star count above zero enables finishing. For example, a rating of 3.5 sets
                // isRating true, and clearing the bar back to 0 disables the button again.
                if (rating > 0) {
                    isRating = true;
                    btServiceSummaryFinish.setClickable(true);
                } else {
                    isRating = false;
                    btServiceSummaryFinish.setClickable(false);
                }
            }
        });
        // Start each amount at "S/ 0.00" so no blank value shows while the presenter has not
        // filled it.
        tvServiceSummaryBaseRateValue.setText(stringFormatWithSymbol(0));
        tvServiceSummaryDiscountValue.setText(stringFormatWithSymbol(0));
        tvServiceSummaryTollValue.setText(stringFormatWithSymbol(0));
        tvServiceSummaryParkingsValue.setText(stringFormatWithSymbol(0));
        tvServiceSummaryTotalValue.setText(stringFormatWithSymbol(0));
    }

    @OnClick(R.id.btServiceSummaryFinish)
    public void onFinishPressed() {
        if (isRating) {
            // Sends the float rating, such as 4.0, and the comment text, which may be empty. The
            // keyboard is then hidden using the fragment view's window token, since the comment
            // field may still have focus.
            serviceSummaryPresenter.onFinishPressed(rbServiceSummaryRating.getRating(), etServiceSummaryComment.getText().toString());
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } else {
            // No rating yet: only a toast is shown and nothing reaches the presenter.
            Toast.makeText(getActivity(), getString(R.string.message_toast_rating), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, message, R.string.accept, null);
    }

    @Override
    public void setBaseRate(String title, double value) {
        if (tvServiceSummaryBaseRate != null && tvServiceSummaryBaseRateValue != null) {
            // Unlike the other setters, a blank title also falls back to the default: "  " shows
            // "Tarifa base", while the other setters would show the blank string as given.
            if (title != null && !title.trim().equals(""))
                tvServiceSummaryBaseRate.setText(title);
            else
                tvServiceSummaryBaseRate.setText("Tarifa base");

            tvServiceSummaryBaseRateValue.setText(stringFormatWithSymbol(value));
        }
    }

    @Override
    public void setWaitingTime(String title, double value) {
        if (tvServiceSummaryWaitingTime != null)
            tvServiceSummaryWaitingTime.setText(title == null ? "Tiempo de espera" : title);
        if (tvServiceSummaryWaitingTimeValue != null)
            tvServiceSummaryWaitingTimeValue.setText(stringFormatWithSymbol(value));
    }

    @Override
    public void setToll(String title, double value) {
        if (tvServiceSummaryToll != null)
            tvServiceSummaryToll.setText(title == null ? "Peajes" : title);
        if (tvServiceSummaryTollValue != null)
            tvServiceSummaryTollValue.setText(stringFormatWithSymbol(value));
    }

    @Override
    public void setParkings(String title, double value) {
        if (tvServiceSummaryParkings != null)
            tvServiceSummaryParkings.setText(title == null ? "Estacionamientos" : title);
        if (tvServiceSummaryParkingsValue != null)
            tvServiceSummaryParkingsValue.setText(stringFormatWithSymbol(value));
    }

    @Override
    public void setTotal(String title, double value) {
        if (tvServiceSummaryTotal != null)
            tvServiceSummaryTotal.setText(title == null ? "Total" : title);
        if (tvServiceSummaryTotalValue != null)
            tvServiceSummaryTotalValue.setText(stringFormatWithSymbol(value));
    }

    @Override
    public void setDiscount(String title, double value) {
        if (tvServiceSummaryDiscount != null)
            tvServiceSummaryDiscount.setText(title == null ? "Descuento" : title);
        if (tvServiceSummaryDiscountValue != null) {
            // A positive discount is shown as a deduction: 5 becomes "S/ -5.00". Zero or a
            // negative value uses the plain format, so -2 becomes "S/ -2.00".
            if (value > 0) tvServiceSummaryDiscountValue.setText(stringFormatWithSymbolNegative(value));
            else tvServiceSummaryDiscountValue.setText(stringFormatWithSymbol(value));
        }
    }

    @Override
    public void setInsuranceDelivery(String title, double value) {
        // The title is ignored; the row is only made visible and given its amount.
        if (rlInsuranceDelivery != null)
            rlInsuranceDelivery.setVisibility(View.VISIBLE);

        if (tvServiceSummaryInsuranceDeliveryValue != null)
            tvServiceSummaryInsuranceDeliveryValue.setText(stringFormatWithSymbol(value));
    }

    @Override
    public void showPaymentMethod(String number, PaymentTypeEnum paymentMethod) {
        // paymentMethod must not be null, since a switch on a null enum throws. An enum constant
        // not listed here leaves the row as the layout has it.
        switch (paymentMethod) {
            case BUSINESS:
                if (tvServiceSummaryCardNumber != null) tvServiceSummaryCardNumber.setText(getString(R.string.tv_payment_method_service_summary_dialog) + " " + getString(R.string.business));
                // Each call logs one analytics event named after the payment type, so calling it
                // twice logs twice.
                Answers.getInstance().logCustom(new CustomEvent("Payment Enterprise"));
                if (tvServiceSummaryCardNumberValue != null) {
                    tvServiceSummaryCardNumberValue.setText(number);
                    tvServiceSummaryCardNumberValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_empresarial, 0, 0, 0);
                }
                break;
            case CREDIT_CARD:
                if (tvServiceSummaryCardNumber != null) tvServiceSummaryCardNumber.setText(getString(R.string.tv_payment_method_service_summary_dialog) + " " + getString(R.string.credit_card));
                Answers.getInstance().logCustom(new CustomEvent("Payment Card"));
                if (tvServiceSummaryCardNumberValue != null) {
                    tvServiceSummaryCardNumberValue.setText(number);
                    tvServiceSummaryCardNumberValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tarjeta, 0, 0, 0);
                }
                break;
            case CASH:
                if (tvServiceSummaryCardNumber != null) tvServiceSummaryCardNumber.setText(getString(R.string.tv_payment_method_service_summary_dialog) + " " + getString(R.string.cash));
                Answers.getInstance().logCustom(new CustomEvent("Payment Cash"));
                if (tvServiceSummaryCardNumberValue != null){
                    tvServiceSummaryCardNumberValue.setText(number);
                    tvServiceSummaryCardNumberValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_efectivo, 0, 0, 0);
                }
                break;
        }
    }

    @Override
    public void setViewMontoPenalidad(String title, double value) {
        // The title is ignored. Both the data row and its container are shown, and the amount is
        // written unsigned.
        if (rlMontoDataPenalidad != null) rlMontoDataPenalidad.setVisibility(View.VISIBLE);
        if (rlViewMontoPenalidad != null) rlViewMontoPenalidad.setVisibility(View.VISIBLE);
        if (tvServiceSummaryMontoPenalidadValue != null)
            tvServiceSummaryMontoPenalidadValue.setText(stringFormatWithSymbol(value));
    }

    @Override
    public void setVisibleTaximetro(String title, double value) {
        if (rlDiscountTaximetro != null)
            rlDiscountTaximetro.setVisibility(View.VISIBLE);

        if (tvDescriptionDiscountTaximetro != null)
            tvDescriptionDiscountTaximetro.setText(title);

        // The amount is always shown as a deduction: 3.5 becomes "S/ -3.50".
        if (tvDescriptionDiscountTaximetroValue != null)
            tvDescriptionDiscountTaximetroValue.setText(stringFormatWithSymbolNegative(value));
    }

    @Override
    public void setMyNetworkDiscount(double value) {
        // Only a positive amount shows the row; zero or less leaves it as laid out. There are no
        // null checks here, so this must run while the views are bound.
        if (value > 0) {
            rlMyNetworkDiscount.setVisibility(View.VISIBLE);
            tvServiceSummaryMyNetworkDiscountValue.setText(stringFormatWithSymbolNegative(value));
        }
    }

    private String stringFormatWithSymbol(double value) {
        // Locale.ENGLISH fixes the decimal separator to a dot whatever the device locale, so 7.5
        // becomes "S/ 7.50" and not "S/ 7,50".
        return String.format(Locale.ENGLISH, "S/ %.2f", value);
    }

    private String stringFormatWithSymbolNegative(double value) {
        // The minus sign is literal text in front of the number, so the caller passes the amount
        // as a non-negative value.
        return String.format(Locale.ENGLISH, "S/ -%.2f", value);
    }

    @Override
    public void hidePlaceholder() {
        if (llServiceSummaryPlaceholder == null)
            return;
        llServiceSummaryPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void showInfo() {
        try {
            // Analytics runs inside try so that a failure there, such as an application object of
            // another type, still lets the info panel appear.
            new AnalyticsUtils((ClientApplication) getActivity().getApplication()).sendHit(null, "SERVICE", "SERVICIO FINALIZADO", null);
            Answers.getInstance().logCustom(new CustomEvent("Service Ends"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (llServiceSummaryInfo == null)
            return;
        llServiceSummaryInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServiceFinished() {
        // The callback runs before the dismissal. dismissAllowingStateLoss lets the dialog close
        // even if the result arrives after the activity has saved its state, at the cost that this
        // dismissal may not be kept in saved state.
        serviceSummaryDialogCallback.onFinishService();
        dismissAllowingStateLoss();
    }

    @Override
    public void visibleEncomienda(int visibility) {
        // No null checks, so this must be called while the views are bound, between onCreateView
        // and onDestroy.
        tvEncomiendaTitle.setVisibility(visibility);
        tvEncomiendaSubtitle.setVisibility(visibility);
    }

    @Override
    public void onError(String message) {
        AlertUtils.showMessageAccept(getActivity(), 0, R.string.app_name, message, R.string.accept, null);
    }

    @Override
    public void showProgress() {
        // progressDialog exists only from onViewCreated on, so the presenter must not call this or
        // dismissProgress before init.
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }
}
