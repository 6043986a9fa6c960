/*
 * onCreate builds one card repository shared by the list, default and delete interactors, plus a
 * separate payment repository for the pay interactor, then loads the cards. Each successful change
 * (adding, setting the default, deleting) calls loadCards again, and loadCards also rewrites
 * ClientApplication.creditCards. mIdService decides what a tap does. At 0, a dialog offers
 * set-default or delete. Otherwise the card is set as default, and only after that succeeds is the
 * service paid. Every failure is shown in the same accept dialog.
 */
package com.torbelor.tismartcab.client.presentation.card.view.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.CardDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.PaymentDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.CardDataMapper;
import com.torbelor.tismartcab.client.data.mapper.PaymentDataMapper;
import com.torbelor.tismartcab.client.data.repositories.CardDataRepository;
import com.torbelor.tismartcab.client.data.repositories.PaymentDataRepository;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.DeleteCardInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GeneratePaymentInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetCardsInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.SetDefaultCardInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.DeleteCardInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GeneratePaymentInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCardsInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.SetDefaultCardInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.view.adapter.RVCardOptionAdapter;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.AddNewCardDialog;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the user. Opened from the menu, or with the id of a service whose payment is pending
 * (ARG_ID_SERVICE) so that another card can be chosen for it.
 * A tapped card is made the default or deleted; with a pending service it becomes the default and
 * pays that service.
 */
public class CardsActivity extends AppCompatActivity {

    /**
     * Int extra: the service whose pending payment the user wants to pay with another card.
     */
    public static final String ARG_ID_SERVICE = "arg_idservice";

    private Toolbar toolbar;
    private RVCardOptionAdapter cardAdapter;

    /**
     * Created once in onCreate and reused for every action on this screen.
     */
    private GetCardsInteractor getCardsInteractor;
    private SetDefaultCardInteractor setDefaultCardInteractor;
    private DeleteCardInteractor deleteCardInteractor;
    private GeneratePaymentInteractor generatePaymentInteractor;

    /**
     * 0 when the screen was opened from the menu.
     */
    private int mIdService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        // getIntExtra returns 0 when the extra is absent, so a launch without it behaves as the
        // menu case.
        mIdService = getIntent().getIntExtra(ARG_ID_SERVICE, 0);

        // One repository instance serves the three card interactors. Every interactor gets the
        // app-wide background and main-thread executors.
        CardDataRepository cardRepository = new CardDataRepository(new CardDataStoreFactory(this), new CardDataMapper());
        getCardsInteractor = new GetCardsInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, cardRepository);
        setDefaultCardInteractor = new SetDefaultCardInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, cardRepository);
        deleteCardInteractor = new DeleteCardInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, cardRepository);
        generatePaymentInteractor = new GeneratePaymentInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor,
                new PaymentDataRepository(new PaymentDataStoreFactory(this), new PaymentDataMapper()));

        cardAdapter = new RVCardOptionAdapter(this, new RVCardOptionAdapter.RVCardOptionAdapterListener() {
            @Override
            public void onCardClicked(CardEntity cardEntity, boolean firstTime) {
                // The adapter reports the default card once as it binds it: that is no tap.
                if (!firstTime) {
                    onCardSelected(cardEntity);
                }
            }
        });
        // The list shows nothing until the first loadCards callback calls updateCards.
        RecyclerView rvCards = (RecyclerView) findViewById(R.id.rvCards);
        rvCards.setLayoutManager(new LinearLayoutManager(this));
        rvCards.setAdapter(cardAdapter);

        findViewById(R.id.btCardsAddCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has only a success method, so the list is reloaded only after a
                // card has actually been added.
                AddNewCardDialog.newInstance(CardsActivity.this, new AddNewCardDialog.AddNewCardDialogListener() {
                    @Override
                    public void addNewCardSuccess() {
                        loadCards();
                    }
                }).show(getFragmentManager(), AddNewCardDialog.TAG);
            }
        });

        // Initial load. Nothing else populates the adapter.
        loadCards();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_cards);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * A success or empty result replaces both the adapter content and the shared creditCards list.
     * An error only shows a dialog and leaves both lists as they were.
     */
    private void loadCards() {
        getCardsInteractor.execute(new GetCardsInteractor.Callback() {
            @Override
            public void onGetCardsSuccess(List<CardEntity> cards) {
                // The app's copy follows, for the ride form's card payment (showPaymentConfiguration).
                ClientApplication.creditCards.clear();
                ClientApplication.creditCards.addAll(cards);
                cardAdapter.updateCards(cards, "");
            }

            @Override
            public void onNotHaveCards() {
                // The shared list is cleared as well, so it does not keep cards the server no
                // longer returns.
                ClientApplication.creditCards.clear();
                cardAdapter.updateCards(new ArrayList<CardEntity>(), "");
            }

            @Override
            public void onGetCardsError(String error) {
                showError(error);
            }
        });
    }

    /**
     * With a pending service no dialog is shown: the tapped card goes straight to setDefaultCard
     * with payment requested.
     */
    private void onCardSelected(final CardEntity card) {
        if (mIdService != 0) {
            setDefaultCard(card, true);
            return;
        }
        String number = card.getCardNumber();
        // The message shows the last four characters of the card number, so the number must hold
        // at least four. For example, "************1234" has length 16, and substring(12) gives
        // "1234".
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.cards_card, number.substring(number.length() - 4)))
                .setPositiveButton(R.string.cards_set_default, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDefaultCard(card, false);
                    }
                })
                .setNegativeButton(R.string.cards_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCard(card);
                    }
                })
                .setNeutralButton(R.string.cancel, null)
                .show();
    }

    /**
     * Cards are identified to the interactor by their token. payService is true only on the
     * pending-service path. A failed default change shows the error and starts no payment.
     */
    private void setDefaultCard(CardEntity card, final boolean payService) {
        setDefaultCardInteractor.execute(new SetDefaultCardInteractor.Callback() {
            @Override
            public void onSetDefaultCardSuccess(String token) {
                // Reload so the list shows the new default.
                loadCards();
                if (payService) {
                    payService();
                }
            }

            @Override
            public void onSetDefaultCardError(String error) {
                showError(error);
            }
        }, card.getTokenId());
    }

    private void deleteCard(CardEntity card) {
        deleteCardInteractor.execute(new DeleteCardInteractor.Callback() {
            @Override
            public void onDeleteCardSuccess(String token) {
                // The returned token is not needed here. The reload removes the deleted card from
                // both the list and ClientApplication.creditCards.
                loadCards();
            }

            @Override
            public void onDeleteCardError(String error) {
                showError(error);
            }
        }, card.getTokenId());
    }

    /**
     * Pays the pending service with the default card; once paid the screen closes.
     */
    private void payService() {
        // mIdService is non-zero here, because payService is reached only through setDefaultCard
        // on the pending-service path.
        generatePaymentInteractor.excute(new GeneratePaymentInteractor.Callback() {
            @Override
            public void onPaymentSuccess() {
                AlertUtils.showMessageAccept(CardsActivity.this, R.string.app_name, R.string.cards_service_paid, R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The screen closes only when the user accepts the paid message.
                        finish();
                    }
                });
            }

            @Override
            public void onPaymentError(int idService, String error) {
                // The screen stays open, so tapping a card again repeats setting the default and
                // paying.
                showError(error);
            }
        }, mIdService);
    }

    /**
     * Shared error display: an accept dialog whose button has no action.
     */
    private void showError(String error) {
        AlertUtils.showMessageAccept(this, R.string.app_name, error, R.string.accept, null);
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
