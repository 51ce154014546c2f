/*
 * Stand-in for the game engine's native side: CCInterface.OnResult is a native method that the
 * engine implements. This Robolectric shadow keeps each result where tests can read it and prints it.
 */
package engine;

import com.caldavo.data.CCInterface;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CCInterface.class)
public class ShadowCCInterface {
    /** Each result the engine received, as "name: info". */
    public static final List<String> results = new ArrayList<>();

    @Implementation
    protected static void OnResult(String name, String info) {
        results.add(name + ": " + info);
        System.out.println("OnResult " + results.get(results.size() - 1));
    }
}
