/*
 * Replaces &-prefixed color and format codes with §, so "&aHi" becomes "§aHi".
 */
package com.github.lordaLia.littleSurprise.Utils;

public class StringUtils {

    public static String colorizeString(String string) {
        return string.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }
}
