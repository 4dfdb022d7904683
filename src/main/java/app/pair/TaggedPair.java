/*
 * Holds an integer code and an androidx Pair; FileCleaner posts it on EventBus with code 1016 so
 * subscribers can branch on the code before reading the pair.
 */
package app.pair;

import androidx.core.util.Pair;

import app.clean.core.StringDecoder;

public class TaggedPair<T1, T2> {

    public int code;
    public Pair<T1, T2> pair;

    // ---------------------------------------------------------------------

    public TaggedPair(int codeNumber, Pair<T1, T2> nPair) {
        code = codeNumber;
        pair = nPair;
    }

    // ---------------------------------------------------------------------

    @Override
    public String toString() {
        // Renders two decoded labels around the code and the pair's own toString, closed by a
        // brace.
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + code
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + pair + "}";
    }

    // ---------------------------------------------------------------------

    public Pair<T1, T2> getPair(){
        return pair;
    }

    // ---------------------------------------------------------------------

    public int getCode(){
        return code;
    }

    // ---------------------------------------------------------------------

}
