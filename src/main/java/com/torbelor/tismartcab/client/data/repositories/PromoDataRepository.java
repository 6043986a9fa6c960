/*
 * Handles promotions through the REST PromoDataStore obtained from the factory. Validating a code
 * returns the store's integer. Loading a promotion by id maps the store's result into a
 * PromoEntity. Charging a promotion returns the store's integer. No state is shared between these
 * calls apart from the injected factory and mapper.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.PromoDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PromoDataStore;
import com.torbelor.tismartcab.client.data.exception.PromoException;
import com.torbelor.tismartcab.client.data.mapper.PromoDataMapper;
import com.torbelor.tismartcab.client.domain.entities.PromoEntity;
import com.torbelor.tismartcab.client.domain.repositories.PromoRepository;

/**
 * Repository over the REST promo data store. Only the promotion itself is mapped; the ids are
 * returned unchanged.
 */
public class PromoDataRepository implements PromoRepository {

    private final PromoDataStoreFactory promoDataStoreFactory;
    private final PromoDataMapper promoDataMapper;

    public PromoDataRepository(PromoDataStoreFactory promoDataStoreFactory, PromoDataMapper promoDataMapper) {
        this.promoDataStoreFactory = promoDataStoreFactory;
        this.promoDataMapper = promoDataMapper;
    }

    @Override
    public int getValidatePromotion(String promoCode) throws PromoException {
        // The promo code string is passed unchanged, and the returned int is not interpreted here.
        return this.promoDataStoreFactory.create(DataStoreEnum.REST).getValidatePromotion(promoCode);
    }

    @Override
    public PromoEntity getPromotion(int idPromotion) throws PromoException {
        final PromoDataStore promoDataStore = this.promoDataStoreFactory.create(DataStoreEnum.REST);
        // This is the only method that uses the mapper. It turns the store's promotion data into a
        // PromoEntity.
        return this.promoDataMapper.transformGetPromotionResultDataToPromoEntity(promoDataStore.getPromotion(idPromotion));
    }

    @Override
    public int chargePromotionClient(int idPromotion) throws PromoException {
        // This call takes the promotion id rather than the code, and no client id is passed from
        // this class. The returned int comes straight from the store.
        return this.promoDataStoreFactory.create(DataStoreEnum.REST).chargePromotionClient(idPromotion);
    }
}
