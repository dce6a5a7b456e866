/*
 * Checks MiscUtils helpers under Robolectric. The string joins must keep argument order after what
 * the builder already held. The remote exception must drop both message and cause. A binder
 * written to a parcel must read back as the interface attached to it. A view's description must
 * follow the message text.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {
    @Test
    public void joinsKeepArgumentOrderAndWhatTheBuilderHeld() throws Exception {
        assertEquals(10, MiscUtils.sum(1, 2, 3, 4));
        assertEquals("xabcd", MiscUtils.appendFour(new StringBuilder("x"), "a", "b", "c", "d"));
        StringBuilder all = MiscUtils.newBuilder("x");
        MiscUtils.appendAllFour(all, "a", "b", "c", "d");
        assertEquals("xabcd", all.toString());
        assertEquals("xab", MiscUtils.appendTwo(new StringBuilder("x"), "a", "b"));
        assertEquals("xabc", MiscUtils.appendThree(new StringBuilder("x"), "a", "b", "c"));
        // The leading 1 does not appear in the result; "a", 1, "b", 2 are joined in order, giving
        // a1b2.
        assertEquals("a1b2", MiscUtils.buildFormattedString(1, "a", 1, "b", 2));
        // Again the leading 1 is absent; "long text" and 7 join to "long text7".
        assertEquals("long text7", MiscUtils.buildString(1, "long text", 7));
        assertEquals("ab", MiscUtils.concat("a", "b"));
        assertEquals("abc", MiscUtils.concatThree("a", "b", "c"));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<torch/>"));
        // Moves the parser from the document start onto the <torch/> start tag, so the description
        // refers to that tag.
        parser.next();
        // The expected text is built from the parser itself, so the test does not pin the
        // description's exact format.
        assertEquals("x" + parser.getPositionDescription() + ";",
                MiscUtils.appendPositionDescription(parser, new StringBuilder("x"), ";"));
    }

    @Test
    public void createRemoteExceptionCarriesNeitherMessageNorCause() {
        RemoteException e = MiscUtils.createRemoteException("failed", new IllegalStateException());
        assertNull(e.getMessage());
        assertNull(e.getCause());
    }

    @Test
    public void readBinderInterfaceGivesTheLocalObject() {
        Binder binder = new Binder();
        // A lambda returning the binder serves as the local interface; attaching it under its
        // DESCRIPTOR lets the object read back from the parcel be this very instance, which
        // assertSame checks.
        c.c.b.a.c.a_2 local = () -> binder;
        binder.attachInterface(local, c.c.b.a.c.a_2.DESCRIPTOR);
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewinds the parcel so the read starts at the binder just written.
        parcel.setDataPosition(0);
        assertSame(local, MiscUtils.readBinderInterface(parcel));
    }

    @Test
    public void appendViewDescriptionAppendsTheViewsText() {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        String text = MiscUtils.appendViewDescription(view, new StringBuilder("Inconsistency detected."));
        // Only the start is checked: a space and the view's toString follow the message, and the
        // rest of the text is left open.
        assertTrue(text.startsWith("Inconsistency detected. " + view));
    }
}
