// Stand-in for MagicIndicator's ArgbEvaluatorHolder (not served here): the colour a fraction of the way
// from one colour to another, channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int start, int end) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (start >> shift) & 0xff, b = (end >> shift) & 0xff;
            result |= ((int) (a + (b - a) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
