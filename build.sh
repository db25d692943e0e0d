# Builds the app without Gradle, then runs its test.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cap=node_modules/@capacitor/android/capacitor/src/main
res= pkgs= cp=target/lib/*
for aar in target/lib/*.aar; do
  d=target/$(basename $aar .aar)
  unzip -qo $aar -d $d
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)"
  cp="$cp:$d/classes.jar"
done
sed -i 's/<id name=/<item type="id" name=/g' target/*/res/values/values.xml
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -I target/lib/android-all-*.jar -M src/main/AndroidManifest.xml \
  -J target/gen -F target/app.apk -S src/main/res -S $cap/res $res -A src/main/assets -A $cap/assets \
  --custom-package com.getcapacitor.android --extra-packages "${pkgs#:}"
javac -d target/classes -cp "$cp" $(find src $cap/java target/gen -name '*.java')
java -cp "target/classes:src/test/resources:$cp" org.junit.runner.JUnitCore com.jalvador.escritoriodutra.MainActivityTest
