#!/usr/bin/env bash
# Makes, once, the TLS certificate that the stand-in of Google's web APIs serves for maps.googleapis.com
# (target/standin-tls.p12) and a trust store holding it (target/standin-trust.p12) for the tests' JVM.
set -euo pipefail
target=$1
keytool=$2
[ -f "$target/standin-trust.p12" ] && exit 0
mkdir -p "$target"
"$keytool" -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=maps.googleapis.com \
    -ext SAN=dns:maps.googleapis.com -keystore "$target/standin-tls.p12" -storetype PKCS12 \
    -storepass standin -keypass standin
"$keytool" -exportcert -rfc -alias standin -keystore "$target/standin-tls.p12" -storepass standin \
    -file "$target/standin-tls.pem"
"$keytool" -importcert -noprompt -alias standin -file "$target/standin-tls.pem" \
    -keystore "$target/standin-trust.p12" -storetype PKCS12 -storepass standin
