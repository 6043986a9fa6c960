/*
 * Collects a payer's name, document type and number, phone and email, shows an amount, and passes
 * the form to a presenter that requests a payment. onCreate builds the document-type spinner from
 * three parallel resource arrays, attaches the presenter, and fills the fields from an optional
 * parcelable extra. Picking a document type sets the document-number field's maximum length and
 * whether it takes digits or text. The presenter answers through the ICollectionRequestView
 * callbacks below: per-field errors, alerts, a progress dialog and a success dialog. onDestroy
 * detaches the presenter and dismisses any progress dialog that is still open.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.network.model.SPTypeDocumentVM;
import com.torbelor.tismartcab.client.presentation.network.model.UserInfoRequestPayVM;
import com.torbelor.tismartcab.client.presentation.network.presenter.CollectionRequestPresenter;
import com.torbelor.tismartcab.client.presentation.network.presenter.implementations.CollectionRequestPresenterImpl;
import com.torbelor.tismartcab.client.presentation.network.view.adapter.SPTypeDocumentAdapter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.ICollectionRequestView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class CollectionRequestActivity extends AppCompatActivity implements ICollectionRequestView {

	/**
	 * Extra key shared by newInstance, which stores the prefill data, and onCreate, which reads it
	 * back.
	 */
	public static final String ARG_INFO_REQUEST_PAY = "arg-info-request-pay";
	/**
	 * Spinner item ids that switch the document-number field to numeric input; every other id gets
	 * text input.
	 */
	private static final String DNI = "273";
	private static final String RUC = "294";

	@BindView(R.id.toolbar)
	protected Toolbar toolbar;

	@BindView(R.id.etRequestCollectFirstName)
	protected CustomEditText etRequestCollectFirstName;

	@BindView(R.id.etRequestCollectLastName)
	protected CustomEditText etRequestCollectLastName;

	@BindView(R.id.etRequestCollectDocumentNumber)
	protected CustomEditText etRequestCollectDocumentNumber;

	@BindView(R.id.etRequestCollectPhone)
	protected CustomEditText etRequestCollectPhone;

	@BindView(R.id.etRequestCollectMail)
	protected CustomEditText etRequestCollectMail;

	@BindView(R.id.spRequestCollectTypeDocument)
	protected Spinner spRequestCollectTypeDocument;

	@BindView(R.id.tvAmountPay)
	protected CustomTextView tvAmountPay;

	@BindView(R.id.btRequestPay)
	protected CustomButton btRequestPay;

	private CollectionRequestPresenter presenter;
	private SPTypeDocumentAdapter spTypeDocumentAdapter;
	/**
	 * True until the first onItemSelected callback, which the spinner delivers for its initial
	 * selection; that first callback keeps the document number instead of clearing it.
	 */
	private boolean selectionDocTypeDefault = true;
	/**
	 * Assigned by showProgress and dismissed by hideProgress; it is null until progress is first
	 * shown.
	 */
	private ProgressDialog dialog;

	/**
	 * Builds the launch intent; onCreate reads the view model back with getParcelableExtra under
	 * the same key.
	 */
	public static Intent newInstance(Context context, UserInfoRequestPayVM userInfoRequestPayVM) {
		final Intent intent = new Intent(context, CollectionRequestActivity.class);
		intent.putExtra(ARG_INFO_REQUEST_PAY, userInfoRequestPayVM);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_request);
		// Binding must come after setContentView so the annotated fields resolve, and before
		// setupToolbar and every field use below.
		ButterKnife.bind(this);
		setupToolbar();

		final List<SPTypeDocumentVM> types = new ArrayList<>();
		final String[] typeDocumentId = getResources().getStringArray(R.array.type_document_id);
		final String[] typeDocumentName = getResources().getStringArray(R.array.tpy_dpcument_name);
		final int[] typeDocumentLength = getResources().getIntArray(R.array.tpy_dpcument_length);
		// Joins the three resource arrays by index, so item i takes its id, name and maximum
		// length from position i of each array; the loop runs over the id array, so the other two
		// must be at least as long.
		for (int i = 0; i < typeDocumentId.length; i++) {
			final SPTypeDocumentVM typeDocument = new SPTypeDocumentVM();
			typeDocument.setId(typeDocumentId[i]);
			typeDocument.setName(typeDocumentName[i]);
			typeDocument.setLength(typeDocumentLength[i]);
			types.add(typeDocument);
		}
		spTypeDocumentAdapter = new SPTypeDocumentAdapter(this, types);
		spRequestCollectTypeDocument.setAdapter(spTypeDocumentAdapter);
		spRequestCollectTypeDocument.setOnItemSelectedListener(spDocumentTypeOnItemSelectedListener);

		// The presenter gets the application context, and initialize attaches this activity so the
		// presenter's results reach the show... callbacks.
		presenter = new CollectionRequestPresenterImpl(getApplicationContext());
		presenter.initialize(this);

		if (getIntent().hasExtra(ARG_INFO_REQUEST_PAY)) {
			final UserInfoRequestPayVM mUserInfoRequestPayVM = getIntent().getParcelableExtra(ARG_INFO_REQUEST_PAY);
			// The amount is formatted by FormatUtils and prefixed with the currency text "S/. ".
			tvAmountPay.setText("S/. "+ FormatUtils.formatAmount(mUserInfoRequestPayVM.getAmount()));
			etRequestCollectFirstName.setText(mUserInfoRequestPayVM.getFirstname());
			etRequestCollectLastName.setText(mUserInfoRequestPayVM.getLastname());
			// The numeric document type is turned into a string to match the spinner ids; an
			// unknown type selects position 0. The number set next survives the first selection
			// callback but is cut to that type's length there.
			spRequestCollectTypeDocument.setSelection(indexOfSelected(types, String.valueOf(mUserInfoRequestPayVM.getDocumentType())));
			etRequestCollectDocumentNumber.setText(mUserInfoRequestPayVM.getDocumentNumber());
			etRequestCollectPhone.setText(mUserInfoRequestPayVM.getPhoneNumber());
			etRequestCollectMail.setText(mUserInfoRequestPayVM.getEmail());
		}

		btRequestPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the raw text of each field; the selected item's id string is parsed with
				// Integer.valueOf, and its maximum length is passed along with the document
				// number.
				final SPTypeDocumentVM typeDocument = (SPTypeDocumentVM) spRequestCollectTypeDocument.getSelectedItem();
				presenter.requestPay(
						etRequestCollectFirstName.getText().toString(),
						etRequestCollectLastName.getText().toString(),
						Integer.valueOf(typeDocument.getId()),
						etRequestCollectDocumentNumber.getText().toString(),
						etRequestCollectPhone.getText().toString(),
						etRequestCollectMail.getText().toString(),
						typeDocument.getLength()
				);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Detaching first stops the presenter from calling back into a destroyed activity, and
		// hideProgress dismisses an open dialog so its window is not leaked.
		presenter.deattach();
		hideProgress();
		super.onDestroy();
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up arrow behaves like the back button; the result still comes from
				// super.
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Linear search that returns the position of the first item whose id equals elementSelected.
	 * It returns 0 when the list is null or empty or nothing matches; for example, ids ["a","b"]
	 * with "b" give 1 and with "c" give 0.
	 */
	private int indexOfSelected(final List<SPTypeDocumentVM> list, String elementSelected) {
		int idx = 0;
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId().equals(elementSelected)) {
					idx = i;
					break;
				}
			}
		}
		return idx;
	}

	/**
	 * Sets up the document-number field for the selected type on every spinner selection,
	 * including the first one.
	 */
	private AdapterView.OnItemSelectedListener spDocumentTypeOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			final SPTypeDocumentVM docVM = (SPTypeDocumentVM) parent.getSelectedItem();
			// setFilters replaces all existing filters with a single length filter; with a length
			// of 8, a ninth typed or pasted character is rejected.
			final InputFilter[] newfilters = new InputFilter[]{new InputFilter.LengthFilter(docVM.getLength())};
			etRequestCollectDocumentNumber.setFilters(newfilters);
			// Skips clearing on the first callback so a prefilled number is kept; every later
			// change of type empties the field.
			if (selectionDocTypeDefault) {
				selectionDocTypeDefault = false;
			} else {
				etRequestCollectDocumentNumber.setText("");
			}
			if (DNI.equals(docVM.getId()) || RUC.equals(docVM.getId())) {
				etRequestCollectDocumentNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else {
				etRequestCollectDocumentNumber.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			// setFilters does not re-filter text already in the field, so longer text is cut here;
			// with a length of 8, "123456789" becomes "12345678".
			if (etRequestCollectDocumentNumber.getText().length() > docVM.getLength()) {
				etRequestCollectDocumentNumber.setText(etRequestCollectDocumentNumber.getText().toString().substring(0, docVM.getLength()));
			}
			// Moves the cursor to the end after the text was cleared, trimmed or left as it was.
			etRequestCollectDocumentNumber.setSelection(etRequestCollectDocumentNumber.getText().length());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * Each field-error callback resolves the string resource and shows it as the inline error on
	 * the matching input.
	 */
	@Override
	public void showErrorFirstname(@StringRes int messageId) {
		etRequestCollectFirstName.setError(getString(messageId));
	}

	@Override
	public void showErrorLastname(@StringRes int messageId) {
		etRequestCollectLastName.setError(getString(messageId));
	}

	@Override
	public void showErrorDocumentNumber(@StringRes int messageId) {
		etRequestCollectDocumentNumber.setError(getString(messageId));
	}

	@Override
	public void showErrorPhone(@StringRes int messageId) {
		etRequestCollectPhone.setError(getString(messageId));
	}

	@Override
	public void showErrorEmail(@StringRes int messageId) {
		etRequestCollectMail.setError(getString(messageId));
	}

	/**
	 * The document type has no text field to mark, so its error appears as an alert with an empty
	 * title and a single accept button.
	 */
	@Override
	public void showErrorDocumentType(@StringRes int messageId) {
		AlertUtils.showMessageAccept(this, "", getString(messageId), R.string.accept, null);
	}

	@Override
	public void showError(String message) {
		AlertUtils.showMessageAccept(this, "", message, R.string.accept, null);
	}

	/**
	 * Shows an indeterminate progress dialog that cannot be cancelled, so back cannot dismiss it;
	 * each call replaces the stored reference.
	 */
	@Override
	public void showProgress() {
		dialog = ProgressDialog.show(this, "", getString(R.string.get_network_info_loader), true, false);
	}

	@Override
	public void hideProgress() {
		// Guards calls made before showProgress has ever run, such as the call from onDestroy.
		if (dialog == null) {
			return;
		}
		dialog.dismiss();
	}

	@Override
	public void onRequestPaySuccess() {
		// Only the positive button closes the activity; the negative button does nothing.
		GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK, getString(R.string.alert_request_pay_success), "Aceptar", null, new GenericConfirmationDialog.GenericConfirmationDialogListener() {
			@Override
			public void onPositiveButtonClick() {
				finish();
			}

			@Override
			public void onNegativeButtonClick() {
			}
		}).show(getFragmentManager(), GenericConfirmationDialog.TAG);
	}
}
