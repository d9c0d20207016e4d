/*
 * Defines ten string constants for record sources, each equal to its own field name. The
 * annotation is source-only and limited to parameters.
 */
package com.android.yzd.habit.bean.record;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface RecordFromLevel {

    String MIAOMIAO = "MIAOMIAO";
    String VALSAVAN = "VALSAVAN";
    String WECHAT = "WECHAT";
    String ALIPAY = "ALIPAY";
    String QIANJI = "QIANJI";
    String WACAI = "WACAI";
    String TUTU = "TUTU";
    String LANMAO = "LANMAO";
    String SUISHOUJI = "SUISHOUJI";
    String QUANZI = "QUANZI";

}
