/*
 * Mixes two "#RRGGBB" colours channel by channel, with ratio weighting the first colour, and
 * returns the result as an upper-case "#RRGGBB" string.
 */
package app.util2;

public class ColorBlender {

    public static String blend(String color1, String color2, double ratio) {
        int r1 = Integer.parseInt(color1.substring(1, 3), 16);
        int g1 = Integer.parseInt(color1.substring(3, 5), 16);
        int b1 = Integer.parseInt(color1.substring(5, 7), 16);

        int r2 = Integer.parseInt(color2.substring(1, 3), 16);
        int g2 = Integer.parseInt(color2.substring(3, 5), 16);
        int b2 = Integer.parseInt(color2.substring(5, 7), 16);

        // Each channel is truncated toward zero: blending "#FF0000" with "#0000FF" at 0.5 gives r
        // = 127 and b = 127, so the result is "#7F007F". A ratio of 1 returns color1 and 0 returns
        // color2.
        int r = (int) (r1 * ratio + r2 * (1.0 - ratio));
        int g = (int) (g1 * ratio + g2 * (1.0 - ratio));
        int b = (int) (b1 * ratio + b2 * (1.0 - ratio));

        return String.format("#%02X%02X%02X", r, g, b);
    }
}
