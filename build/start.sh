#!/usr/bin/env bash
# Starts the app under Robolectric from the manifest's launcher and reads typed lines (see
# src/test/java/com/ixvovo/magicyo/driver/AppDriver.java). Usage: bash build/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dmagicyo.geocoder.host=http://127.0.0.1:8765 \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.ixvovo.magicyo.driver.AppDriver
