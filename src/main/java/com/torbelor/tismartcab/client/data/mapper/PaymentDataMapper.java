package com.torbelor.tismartcab.client.data.mapper;

/**
 * Payment results are plain ids, so there is nothing to convert; PaymentDataRepository holds this
 * mapper as every repository holds its own.
 */
public class PaymentDataMapper {
}
