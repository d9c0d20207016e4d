#!/bin/bash
# Unpacks the AARs (jetifying the support-library ones), puts their classes on the class path
# and builds R and the resource table with aapt.
set -e
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
SUPPORT="com.afollestad.material-dialogs.core com.wdullaer.materialdatetimepicker com.rengwuxian.materialedittext.library com.daimajia.swipelayout.library"
pairs=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    for s in $SUPPORT; do
        if [[ $name == $s-* ]] && [ ! -f $T/aars-jetified/$name.aar ]; then
            mkdir -p $T/aars-jetified
            pairs+=("$aar" "$T/aars-jetified/$name.aar")
        fi
    done
done
if [ ${#pairs[@]} -gt 0 ]; then
    java -cp "$T/jetifier/*" build/Jetify.java "${pairs[@]}"
fi
RES=()
ASSETS=()
PKGS="com.android.yzd.habit:com.yalantis.ucrop"
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    [ -f $T/aars-jetified/$name.aar ] && aar=$T/aars-jetified/$name.aar
    dir=$T/aar/$name
    if [ ! -f $dir/.done ]; then
        rm -rf $dir && mkdir -p $dir
        unzip -q -o "$aar" -d $dir
        [ -f $dir/classes.jar ] && unzip -q -o $dir/classes.jar -d $T/classes -x 'META-INF/*'
        touch $dir/.done
    fi
    case $name in
        # their ids come from the app's ids.xml, but their R classes are still needed
        androidx.lifecycle.lifecycle-runtime-*|androidx.lifecycle.lifecycle-viewmodel-2*|androidx.savedstate.*)
            PKGS="$PKGS:$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | head -1 | cut -d'"' -f2)"; continue;;
    esac
    [ -d $dir/assets ] && ASSETS+=(-A $dir/assets)
    if [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ]; then
        RES+=(-S $dir/res)
        pkg=$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | head -1 | cut -d'"' -f2)
        PKGS="$PKGS:$pkg"
    fi
done
aapt package -f -m -J $T/generated-sources/r -M AndroidManifest.xml -S res "${RES[@]}" \
    --auto-add-overlay --extra-packages "$PKGS" $( [ -d assets ] && echo -A assets ) "${ASSETS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
