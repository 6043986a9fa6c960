/*
 * Shows the user's profile, read through GetProfileInteractor every time the screen starts, and
 * opens ProfileEditActivity with that profile as an extra. The edit button is disabled at each
 * start and enabled only after a successful read. The profile field is therefore always set when
 * the click sends it. The toolbar's up arrow acts as Back.
 */
package com.torbelor.tismartcab.client.presentation.profile.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.entities.ProfileEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetProfileInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetProfileInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;

/**
 * Profile of the user. Opened from the menu. Shows the profile that the server keeps and opens
 * ProfileEditActivity with it.
 */
public class ProfileActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView tvProfileName;
    private TextView tvProfileEmail;
    private TextView tvProfileCellphone;
    private View btProfileEdit;
    /**
     * Null until the first successful read, then replaced by each later read. It is the object
     * handed to the edit screen.
     */
    private ProfileEntity profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvProfileName = (TextView) findViewById(R.id.tvProfileName);
        tvProfileEmail = (TextView) findViewById(R.id.tvProfileEmail);
        tvProfileCellphone = (TextView) findViewById(R.id.tvProfileCellphone);
        btProfileEdit = findViewById(R.id.btProfileEdit);
        // The click sends the last profile read. putExtra accepts it only because ProfileEntity is
        // Serializable or Parcelable.
        btProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this, ProfileEditActivity.class)
                        .putExtra(ProfileEditActivity.ARG_PROFILE, profile));
            }
        });
        setupToolbar();
    }

    /**
     * Reads the profile on every start, so the changes saved in ProfileEditActivity show on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Disabled before each read so the edit screen cannot be opened with stale data while the
        // new read runs. It is enabled again only on success, so after an error it stays off until
        // the next start.
        btProfileEdit.setEnabled(false);
        // A new repository and interactor are built on each start; nothing is kept between reads.
        AccountDataRepository repository = new AccountDataRepository(new AccountDataStoreFactory(this), new AccountDataMapper());
        new GetProfileInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository)
                .execute(new GetProfileInteractor.Callback() {
                    @Override
                    public void onGetProfileSuccess(ProfileEntity profileEntity) {
                        // The answer can arrive after the user has left the screen; a finishing
                        // activity ignores it, and the same check guards the error path.
                        if (isFinishing()) return;
                        profile = profileEntity;
                        // The first and last name are joined with one space into a single line.
                        tvProfileName.setText(profile.getFirstName() + " " + profile.getLastName());
                        // The email comes from the account held by ClientApplication, not from the
                        // profile that was just read.
                        tvProfileEmail.setText(ClientApplication.getAccount().getEmail());
                        tvProfileCellphone.setText(profile.getCellPhone());
                        btProfileEdit.setEnabled(true);
                    }

                    @Override
                    public void onGetProfileError(String error) {
                        if (isFinishing()) return;
                        // The interactor's error text is shown in an accept dialog, and the edit
                        // button stays disabled.
                        AlertUtils.showMessageAccept(ProfileActivity.this, "", error, R.string.accept, null);
                    }
                });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null, so the title and the up arrow are set only when one exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_profile);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
