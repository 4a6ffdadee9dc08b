#!/usr/bin/env bash
# Starts the app on the plain JVM under Robolectric, from the command line (no test runner):
#   scripts/run-app.sh [--screenshot FILE] [click:ID | type:ID=TEXT | row:ID=N | text:TEXT | enter:ID | back
#                      | photo:FILE | js:METHOD(ARGS) | touch:ID=X,Y | restart | wait:MS ...]  (README lists all)
# Compiles if needed, writes the test class path once to target/test-classpath.txt, then runs
# com.meltavik.primaryeducation.launch.AppLauncher (JUnitCore -> AppSession) with plain 'java'.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ ! -f target/test-classpath.txt ] || [ ! -d target/test-classes/com/meltavik/primaryeducation/launch ] \
    || [ pom.xml -nt target/test-classpath.txt ]; then
  mvn -q test-compile dependency:build-classpath \
    -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test -Dmdep.excludeTypes=aar
fi
# Robolectric looks for android-all in the local Maven repository (mvn prints colour codes: strip)
REPO=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null \
  | sed 's/\x1b\[[0-9;]*m//g' | tail -n 1)
REPO=${REPO:-$HOME/.m2/repository}
# NATIVE graphics decode images through FileDescriptor.fd (picked photos, ImageView.setImageURI)
exec java -Xmx2g --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$REPO" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  com.meltavik.primaryeducation.launch.AppLauncher "$@"
