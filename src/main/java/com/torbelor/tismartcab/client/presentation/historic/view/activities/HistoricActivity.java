/*
 * Lists the user's rides for one month. onCreate fills the month spinner from a resource array and
 * preselects the current month. It fills the year spinner with the current year and the nine
 * before it, newest first, then builds the interactor over the history repository and asks for the
 * current month right away. Each search disables the button until the interactor calls back.
 * Success replaces the list and hides the message; an error empties the list and shows the error
 * text. Callbacks that arrive while the activity is finishing change nothing.
 */
package com.torbelor.tismartcab.client.presentation.historic.view.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.HistoryDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.HistoryDataMapper;
import com.torbelor.tismartcab.client.data.repositories.HistoryDataRepository;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetRidesHistoryInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetRidesHistoryInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.historic.view.adapter.recyclerview.RVHistoricAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * History of the user's rides. Opened from the menu. The rides are listed by month: the screen
 * opens on the current month, and the user picks another month and year and asks again.
 */
public class HistoricActivity extends AppCompatActivity implements GetRidesHistoryInteractor.Callback {

    /**
     * How many years, counting the current one, the year spinner offers.
     */
    private static final int YEARS = 10;

    private Toolbar toolbar;
    private Spinner spHistoricMonth;
    private Spinner spHistoricYear;
    private TextView tvHistoricMessage;
    /**
     * Kept as a field because the search and both callbacks toggle whether it is enabled.
     */
    private View btHistoricSearch;

    /**
     * One adapter for the life of the screen; each answer replaces its whole contents.
     */
    private RVHistoricAdapter mRVHistoricAdapter;
    private GetRidesHistoryInteractor mGetRidesHistoryInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historic);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();

        spHistoricMonth = (Spinner) findViewById(R.id.spHistoricMonth);
        spHistoricYear = (Spinner) findViewById(R.id.spHistoricYear);
        tvHistoricMessage = (TextView) findViewById(R.id.tvHistoricMessage);
        RecyclerView rvHistoric = (RecyclerView) findViewById(R.id.rvHistoric);

        // A single Calendar reading supplies both the preselected month and the newest year, so
        // the two cannot come from different moments.
        Calendar now = Calendar.getInstance();
        ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(this, R.array.historic_months, android.R.layout.simple_spinner_item);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHistoricMonth.setAdapter(monthAdapter);
        // Calendar.MONTH is zero-based (January is 0), so it is used directly as the spinner
        // position.
        spHistoricMonth.setSelection(now.get(Calendar.MONTH));
        List<Integer> years = new ArrayList<>();
        // With current year Y the list is Y, Y-1, ... Y-9. Position 0 is the current year, which
        // is the spinner's default selection, so no setSelection is needed.
        for (int i = 0; i < YEARS; i++) {
            years.add(now.get(Calendar.YEAR) - i);
        }
        ArrayAdapter<Integer> yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHistoricYear.setAdapter(yearAdapter);

        mRVHistoricAdapter = new RVHistoricAdapter();
        rvHistoric.setLayoutManager(new LinearLayoutManager(this));
        rvHistoric.setAdapter(mRVHistoricAdapter);

        // The interactor receives the background executor, the main-thread executor and a
        // repository built from a store factory and a mapper. It is created once and reused for
        // every search.
        mGetRidesHistoryInteractor = new GetRidesHistoryInteractorImpl(ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, new HistoryDataRepository(new HistoryDataStoreFactory(), new HistoryDataMapper()));
        btHistoricSearch = findViewById(R.id.btHistoricSearch);
        btHistoricSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRidesHistory();
            }
        });
        // This first load makes the screen open on the current month without a tap.
        loadRidesHistory();
    }

    /**
     * The cast to Integer holds because the year adapter is built from Integers. For example, the
     * third month position (2) with the first year position sends the current year and month 3.
     */
    private void loadRidesHistory() {
        // One request at a time, so an earlier month's answer can't arrive after a later one's.
        btHistoricSearch.setEnabled(false);
        // Months are 1 to 12 for the server; the spinner's positions are 0 to 11.
        mGetRidesHistoryInteractor.execute(this, (Integer) spHistoricYear.getSelectedItem(),
                spHistoricMonth.getSelectedItemPosition() + 1);
    }

    @Override
    public void onGetRidesHistorySuccess(List<ServiceEntity> lstService) {
        // The finishing check drops an answer that arrives after the user has left, so no views of
        // a closing screen are updated.
        if (isFinishing()) return;
        btHistoricSearch.setEnabled(true);
        tvHistoricMessage.setVisibility(View.GONE);
        mRVHistoricAdapter.clearAllAndAddAll(lstService);
    }

    @Override
    public void onGetRidesHistoryError(String error) {
        // A month with no rides comes here too, with the message that says so.
        if (isFinishing()) return;
        btHistoricSearch.setEnabled(true);
        // The list is emptied so the previous month's rides don't remain under the error message.
        mRVHistoricAdapter.clearAllAndAddAll(new ArrayList<ServiceEntity>());
        tvHistoricMessage.setText(error);
        tvHistoricMessage.setVisibility(View.VISIBLE);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_historic);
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
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
