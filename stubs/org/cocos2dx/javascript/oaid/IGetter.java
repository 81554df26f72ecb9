// Stand-in for the OAID helper's IGetter: the lookup's two outcomes.
package org.cocos2dx.javascript.oaid;

public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
