/*
 * Shows a full-screen dialog that the user cannot cancel, where the user labels a favorite address
 * as home, work or other and saves it through a presenter. The entity arrives as a parcelable
 * argument and is read in onViewCreated. setData then mirrors the entity's type code onto the
 * selectable views, and the click handlers rewrite that code directly on the same entity object.
 * On the positive button the description is settled and the entity goes to addFavorite or
 * updateFavorite, depending on whether its id is zero. The presenter answers through the view
 * interface methods, which show progress, show errors, notify the optional callback and close the
 * dialog.
 */
package com.torbelor.tismartcab.client.presentation.place.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.presentation.place.presenter.PlacesFavoriteDialogPresenter;
import com.torbelor.tismartcab.client.presentation.place.presenter.implementations.PlacesFavoriteDialogPresenterImpl;
import com.torbelor.tismartcab.client.presentation.place.view.callbacks.PlacesFavoriteRecentDialogCallback;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesFavoriteDialogView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

/**
 * Lifecycle order matters: views are bound in onCreateView, the entity and presenter are set up in
 * onViewCreated, the presenter is attached in onStart, and it is detached before unbinding in
 * onDestroyView.
 */
public class PlacesFavoriteDialogFragment extends DialogFragment implements IPlacesFavoriteDialogView {

    /**
     * Bundle key under which newInstance stores the entity and onViewCreated reads it back.
     */
    private final static String ARG_PLACE_FAVORITE_ENTITY = "arg_place_favorite_entity";
    private Unbinder unbinder;
    /**
     * Built in onViewCreated, so showProgress depends on the view having been created first.
     */
    private ProgressDialog pgd;

    private PlacesFavoriteDialogPresenter mPlacesFavoriteDialogPresenter;
    /**
     * Edited in place by the click handlers; its type code is 2 for home, 3 for work and 1 for
     * other.
     */
    private PlaceFavoriteEntity mPlaceFavoriteEntity;
    /**
     * Optional listener; when it is unset, a successful add or update still closes the dialog but
     * notifies no one.
     */
    private PlacesFavoriteRecentDialogCallback mPlacesFavoriteRecentDialogCallback;

    public void setPlacesFavoriteRecentDialogCallback(PlacesFavoriteRecentDialogCallback placesFavoriteRecentDialogCallback) {
        this.mPlacesFavoriteRecentDialogCallback = placesFavoriteRecentDialogCallback;
    }

    //region Métodos de Android Life Cycle

    public static PlacesFavoriteDialogFragment newInstance(Context context, PlaceFavoriteEntity placeFavoriteEntity) {
        // Fragment.instantiate creates the fragment by class name and attaches these arguments, so
        // the entity travels in the Bundle rather than in a constructor field.
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLACE_FAVORITE_ENTITY, placeFavoriteEntity);
        return (PlacesFavoriteDialogFragment) PlacesFavoriteDialogFragment.instantiate(context, PlacesFavoriteDialogFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment places the view into its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_places_favoriterecent, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a full-screen style with no title bar. Because the dialog is not cancelable and
        // ignores outside touches, back presses and outside taps do not close it. The negative
        // button and the add or update callbacks are the only paths that dismiss it.
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the window background with the app's default dialog color.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
        // The entity must be present in the arguments, because setData dereferences it right away.
        mPlaceFavoriteEntity = getArguments().getParcelable(ARG_PLACE_FAVORITE_ENTITY);
        mPlacesFavoriteDialogPresenter = new PlacesFavoriteDialogPresenterImpl();
        pgd = new ProgressDialog(getActivity());
        pgd.setTitle(R.string.app_name);
        pgd.setMessage("Procesando");

        // Runs after binding and after mPlaceFavoriteEntity is set, and relies on both.
        setData();
    }

    /**
     * Maps the stored type code onto the selection views. Code 0 is rewritten to 2 and falls
     * through to the home layout. Any other unlisted code also reaches that layout through
     * default, but keeps its value on the entity. Code 1 with a null or blank description checks
     * only the radio button and hides the text field. A non-blank description such as "Gym"
     * instead selects the other text view and shows the field prefilled with Gym.
     */
    private void setData() {
        tvPlacesFavoriteRecentAddress.setText(mPlaceFavoriteEntity.getAddress());
        switch (mPlaceFavoriteEntity.getIdFavoriteAddressType()) {
            case 0:
                mPlaceFavoriteEntity.setIdFavoriteAddressType(2);
            default:
            case 2:
                tvPlacesFavoriteRecentHome.setSelected(true);
                tvPlacesFavoriteRecentWork.setSelected(false);
                tvPlacesFavoriteRecentOther.setSelected(false);
                rbPlacesFavoriteRecentOther.setChecked(false);
                etPlacesFavoriteRecentOther.setVisibility(View.GONE);
                etPlacesFavoriteRecentOther.getText().clear();
                break;
            case 3:
                tvPlacesFavoriteRecentHome.setSelected(false);
                tvPlacesFavoriteRecentWork.setSelected(true);
                tvPlacesFavoriteRecentOther.setSelected(false);
                rbPlacesFavoriteRecentOther.setChecked(false);
                etPlacesFavoriteRecentOther.setVisibility(View.GONE);
                etPlacesFavoriteRecentOther.getText().clear();
                break;
            case 1:
                tvPlacesFavoriteRecentHome.setSelected(false);
                tvPlacesFavoriteRecentWork.setSelected(false);
                if (mPlaceFavoriteEntity.getDescription() == null || mPlaceFavoriteEntity.getDescription().trim().isEmpty()) {
                    etPlacesFavoriteRecentOther.setVisibility(View.GONE);
                    etPlacesFavoriteRecentOther.getText().clear();
                    tvPlacesFavoriteRecentOther.setSelected(false);
                    rbPlacesFavoriteRecentOther.setChecked(true);
                } else {
                    etPlacesFavoriteRecentOther.setVisibility(View.VISIBLE);
                    etPlacesFavoriteRecentOther.setText(mPlaceFavoriteEntity.getDescription());
                    tvPlacesFavoriteRecentOther.setSelected(true);
                    rbPlacesFavoriteRecentOther.setChecked(false);
                }
                break;
        }
    }

    @OnClick({R.id.tvPlacesFavoriteRecentHome, R.id.tvPlacesFavoriteRecentWork, R.id.tvPlacesFavoriteRecentOther, R.id.rbPlacesFavoriteRecentOther})
    protected void onClickTextView(View v) {
        // Each branch writes a type code to the entity and leaves exactly one of the four controls
        // selected. The other text view and the radio button both set code 1, but only the text
        // view shows the edit field. That selected state later decides whether the typed text is
        // saved. Unlike setData, these branches hide the field without clearing its text.
        switch (v.getId()) {
            case R.id.tvPlacesFavoriteRecentHome:
                mPlaceFavoriteEntity.setIdFavoriteAddressType(2);
                tvPlacesFavoriteRecentHome.setSelected(true);
                tvPlacesFavoriteRecentWork.setSelected(false);
                tvPlacesFavoriteRecentOther.setSelected(false);
                rbPlacesFavoriteRecentOther.setChecked(false);
                etPlacesFavoriteRecentOther.setVisibility(View.GONE);
                break;
            case R.id.tvPlacesFavoriteRecentWork:
                mPlaceFavoriteEntity.setIdFavoriteAddressType(3);
                tvPlacesFavoriteRecentHome.setSelected(false);
                tvPlacesFavoriteRecentWork.setSelected(true);
                tvPlacesFavoriteRecentOther.setSelected(false);
                rbPlacesFavoriteRecentOther.setChecked(false);
                etPlacesFavoriteRecentOther.setVisibility(View.GONE);
                break;
            case R.id.tvPlacesFavoriteRecentOther:
                mPlaceFavoriteEntity.setIdFavoriteAddressType(1);
                tvPlacesFavoriteRecentHome.setSelected(false);
                tvPlacesFavoriteRecentWork.setSelected(false);
                tvPlacesFavoriteRecentOther.setSelected(true);
                rbPlacesFavoriteRecentOther.setChecked(false);
                etPlacesFavoriteRecentOther.setVisibility(View.VISIBLE);
                break;
            case R.id.rbPlacesFavoriteRecentOther:
                mPlaceFavoriteEntity.setIdFavoriteAddressType(1);
                tvPlacesFavoriteRecentHome.setSelected(false);
                tvPlacesFavoriteRecentWork.setSelected(false);
                tvPlacesFavoriteRecentOther.setSelected(false);
                rbPlacesFavoriteRecentOther.setChecked(true);
                etPlacesFavoriteRecentOther.setVisibility(View.GONE);
                break;

        }
    }

    @OnClick({R.id.btPlacesFavoriteRecentNegative, R.id.btPlacesFavoriteRecentPositive})
    protected void onClickButton(View v) {
        // The negative button closes the dialog without calling the presenter.
        if (v.getId() == R.id.btPlacesFavoriteRecentNegative) {
            dismissAllowingStateLoss();
        } else {

            // The description is kept only when the other text view is selected; home, work and
            // the bare radio-button choice all save null. Typed text is trimmed, so input of only
            // spaces becomes an empty string.
            if (tvPlacesFavoriteRecentOther.isSelected()) {
                mPlaceFavoriteEntity.setDescription(etPlacesFavoriteRecentOther.getText().toString().trim());
            } else {
                mPlaceFavoriteEntity.setDescription(null);
            }

            // An id of 0 is sent to addFavorite, and any other id is sent to updateFavorite.
            if (mPlaceFavoriteEntity.getIdFavoriteAddress() == 0) {
                mPlacesFavoriteDialogPresenter.addFavorite(mPlaceFavoriteEntity);
            } else {
                mPlacesFavoriteDialogPresenter.updateFavorite(mPlaceFavoriteEntity);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getPackageInfo can throw when the package name is not found; the catch then shows "v -"
        // as the version.
        try {
            tvVersionApp.setText("v " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }

        // Attaches this view to the presenter each time the dialog starts; this relies on
        // onViewCreated having already created the presenter.
        mPlacesFavoriteDialogPresenter.initialize(this);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before unbind clears the bound view fields.
        mPlacesFavoriteDialogPresenter.deattach();
        unbinder.unbind();
        super.onDestroyView();
    }

    //endregion

    @BindView(R.id.tvPlacesFavoriteRecentAddress)
    protected CustomTextView tvPlacesFavoriteRecentAddress;
    @BindView(R.id.tvPlacesFavoriteRecentHome)
    protected CustomTextView tvPlacesFavoriteRecentHome;
    @BindView(R.id.tvPlacesFavoriteRecentWork)
    protected CustomTextView tvPlacesFavoriteRecentWork;
    @BindView(R.id.tvPlacesFavoriteRecentOther)
    protected CustomTextView tvPlacesFavoriteRecentOther;
    @BindView(R.id.etPlacesFavoriteRecentOther)
    protected CustomEditText etPlacesFavoriteRecentOther;
    @BindView(R.id.rbPlacesFavoriteRecentOther)
    protected RadioButton rbPlacesFavoriteRecentOther;
    @BindView(R.id.btPlacesFavoriteRecentPositive)
    protected CustomButton btPlacesFavoriteRecentPositive;
    @BindView(R.id.btPlacesFavoriteRecentNegative)
    protected CustomButton btPlacesFavoriteRecentNegative;
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    /**
     * Reuses the single ProgressDialog built in onViewCreated.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            pgd.show();
        } else {
            pgd.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the message in a neutral alert titled with the app name and an accept button; the
        // favorite dialog itself stays open.
        AlertUtils.showMessageNeutral(getActivity(), R.string.app_name, msg, R.string.accept, null);
    }

    @Override
    public void onUpdateFavorite() {
        if (mPlacesFavoriteRecentDialogCallback != null) {
            mPlacesFavoriteRecentDialogCallback.onAddOrUpdateFavorite();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onAddFavorite() {
        if (mPlacesFavoriteRecentDialogCallback != null) {
            mPlacesFavoriteRecentDialogCallback.onAddOrUpdateFavorite();
        }
        dismissAllowingStateLoss();
    }
}
