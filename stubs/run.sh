#!/usr/bin/env bash
# Starts the stub backend (stubs/server) on its own, in the foreground: HTTPS on 127.0.0.1:443
# and :83, every host of the app routed by name. Needs root for those ports. A JVM that should
# reach it gets -Djdk.net.hosts.file=stubs/hosts, and must trust its certificate: tests and the
# app's start call stubs.server.StubServer.start() in their own JVM instead, which does both.
set -euo pipefail
cd "$(dirname "$0")/.."
for a in com.squareup.okhttp3:mockwebserver:4.12.0 com.squareup.okhttp3:okhttp-tls:4.12.0 com.google.code.gson:gson:2.13.1; do
  mvn -q dependency:get -Dartifact="$a" >/dev/null
done
M="${MAVEN_REPO:-$HOME/.m2/repository}"
CP="$M/com/squareup/okhttp3/mockwebserver/4.12.0/mockwebserver-4.12.0.jar:$M/com/squareup/okhttp3/okhttp-tls/4.12.0/okhttp-tls-4.12.0.jar"
CP="$CP:$M/com/squareup/okhttp3/okhttp/4.12.0/okhttp-4.12.0.jar:$M/com/squareup/okio/okio-jvm/3.6.0/okio-jvm-3.6.0.jar"
CP="$CP:$M/org/jetbrains/kotlin/kotlin-stdlib/1.8.21/kotlin-stdlib-1.8.21.jar:$M/com/google/code/gson/gson/2.13.1/gson-2.13.1.jar"
CP="$CP:$M/junit/junit/4.13.2/junit-4.13.2.jar"
OUT=target/stubs-server
mkdir -p "$OUT"
javac --release 17 -d "$OUT" -cp "$CP" stubs/server/stubs/server/*.java
exec java -Djdk.net.hosts.file=stubs/hosts -cp "$OUT:$CP" stubs.server.StubServer "$@"
