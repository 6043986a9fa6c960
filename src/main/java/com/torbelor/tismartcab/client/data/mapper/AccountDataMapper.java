/*
 * Copies account and profile fields from one model to another, field by field and with no
 * validation. Login data is first turned into an AccountDataEntity, which can later be turned into
 * an AccountEntity. Each method returns null instead of throwing when it is given null.
 */
package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.data.model.response.account.data.LoginResultData;
import com.torbelor.tismartcab.client.data.model.response.account.data.ProfileResultData;
import com.torbelor.tismartcab.client.domain.entities.AccountEntity;
import com.torbelor.tismartcab.client.domain.entities.ProfileEntity;

public class AccountDataMapper {
    public AccountDataMapper() {
    }

    /**
     * Builds a domain account from a stored account record. The token header, network code and
     * search radius are not carried over, and null input gives null.
     */
    public AccountEntity transformAccountDataToEntity(AccountDataEntity accountDataEntity) {
        if (accountDataEntity==null) return null;
        AccountEntity accountDataEntity1= new AccountEntity();
        accountDataEntity1.setId(accountDataEntity.getAccountId());
        accountDataEntity1.setFirstName(accountDataEntity.getFirstName());
        accountDataEntity1.setLastName(accountDataEntity.getLastName());
        accountDataEntity1.setPhone(accountDataEntity.getPhone());
        accountDataEntity1.setEmail(accountDataEntity.getEmail());
        accountDataEntity1.setCompanyCode(accountDataEntity.getPinCode());
        accountDataEntity1.setIdCompany(accountDataEntity.getCompanyCode());
        return accountDataEntity1;
    }

    /**
     * Maps a login response into the stored account shape, including the token header and network
     * code that the domain mapping above leaves out.
     */
    public AccountDataEntity transformLoginDataToAccountDataEntity(LoginResultData loginResultData) {
        if (loginResultData == null) return null;

        AccountDataEntity accountDataEntity = new AccountDataEntity();
        accountDataEntity.setAccountId(loginResultData.getIdPerson());
        accountDataEntity.setFirstName(loginResultData.getFirstName());
        accountDataEntity.setLastName(loginResultData.getLastName());
        accountDataEntity.setPhone(loginResultData.getCellPhone());
        accountDataEntity.setCompanyCode(loginResultData.getIdCompany());
        accountDataEntity.setPinCode(loginResultData.getPin());
        accountDataEntity.setTokenHeader(loginResultData.getTokenHeader());
        accountDataEntity.setEmail(loginResultData.getEmail());
        // String concatenation turns the value into text, so a radius of 5 is stored as "5".
        accountDataEntity.setRadioSearchDefault(loginResultData.getRadioSearchDefault() + "");
        accountDataEntity.setMyNetworkCode(loginResultData.getCodeMyNetTaxi());

        return accountDataEntity;

    }

    /**
     * Builds a profile with only names, cellphone, pin and company id set; null input gives null.
     */
    public ProfileEntity transformProfileDataToProfileentity(ProfileResultData data){
        if(data == null) return null;

        ProfileEntity protileEntity = new ProfileEntity();
        protileEntity.setLastName(data.getLastName());
        protileEntity.setFirstName(data.getFirstName());
        protileEntity.setCellPhone(data.getCellphone());
        protileEntity.setPin(data.getPin());
        protileEntity.setIdCompany(data.getIdCompany());
        protileEntity.setCellPhone(data.getCellphone());

        return protileEntity;
    }
}
