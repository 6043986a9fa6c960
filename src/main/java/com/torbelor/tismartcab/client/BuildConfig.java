package com.torbelor.tismartcab.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torbelor.miredtaxi.client";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "miredtaxi";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "2.0.11";
  public static final Boolean ENABLE_GOOGLE_API_KEY = true;
  public static final boolean ALWAYS_CALL_CENTRAL = false;
  public static final boolean ANALYTICS_FOR_APP = false;
  public static final boolean ANALYTICS_FOR_TISMARTCAB = false;
  public static final String MQTT_URL = "tcp://mqtt01.ridenet.example:1883";
  public static final boolean SHOW_INIT_WS_POPUP = false;
  public static final String URL_SERVER = "http://app.ridenet.example/WSRideNet/Contratos/";
  public static final String URL_SHARE = "http://app.ridenet.example/RideNetRuta/compartir/";
}
