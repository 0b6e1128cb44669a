#!/usr/bin/env bash
# Android steps Maven has no plugin for, called by the pom.
#   main: AAR classes into target/classes, R.java + the resource package (aapt), the stand-in's key store
#   test: androidx.test AAR classes and Robolectric's test_config.properties into target/test-classes
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk

if [ "$1" = main ]; then
    mkdir -p $t/classes $t/aar-x $t/generated-sources/r
    for a in $t/aars/*.aar; do
        n=$(basename "$a" .aar)
        if [ ! -d $t/aar-x/$n ]; then
            mkdir -p $t/aar-x/$n
            unzip -qo "$a" 'classes.jar' 'res/*' -d $t/aar-x/$n 2>/dev/null || true
        fi
        if [ -f $t/aar-x/$n/classes.jar ]; then unzip -qn $t/aar-x/$n/classes.jar -d $t/classes; fi
    done
    # the app's res first: it wins over the libraries'
    if [ ! -f $t/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $t/resources.ap_ | head -1)" ]; then
        aapt package -f -m --auto-add-overlay \
            --extra-packages android.support.v7.recyclerview:com.facebook.drawee:com.malinskiy.superrecyclerview \
            -M src/main/AndroidManifest.xml -S src/main/res \
            -S $t/aar-x/superrecyclerview/res -S $t/aar-x/drawee/res -S $t/aar-x/recyclerview-v7/res \
            -I $framework -J $t/generated-sources/r -F $t/resources.ap_
    fi
    if [ ! -f $t/standin.p12 ]; then
        san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' stubs/hosts)
        keytool -genkeypair -keyalg RSA -keysize 2048 -validity 3650 -alias standin -dname CN=standin \
            -storetype PKCS12 -keystore $t/standin.p12 -storepass changeit -keypass changeit \
            -ext "SAN=${san}ip:127.0.0.1" >/dev/null 2>&1
    fi
else
    mkdir -p $t/test-classes/com/android/tools
    for a in $t/test-aars/*.aar; do
        unzip -qo "$a" classes.jar -d $t/test-aars/x && unzip -qn $t/test-aars/x/classes.jar -d $t/test-classes
    done
    cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ShunJun.shunxin
EOF
fi
