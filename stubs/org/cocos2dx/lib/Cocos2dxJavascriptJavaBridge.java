// Stand-in for the Cocos engine's Cocos2dxJavascriptJavaBridge: there is no script engine, so
// evalString keeps each line (a run reads them with evaluated()) and prints it.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> EVALUATED = new CopyOnWriteArrayList<>();

    public static void evalString(String value) {
        EVALUATED.add(value);
        System.out.println("evalString: " + value);
    }

    /** The lines evaluated so far, in order. */
    public static List<String> evaluated() {
        return new ArrayList<>(EVALUATED);
    }
}
