/*
 * Static string-building helpers plus two platform conversions. Each is a thin wrapper with no
 * shared state, so call order never matters.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.e.a.vo;

import org.xmlpull.v1.XmlPullParser;

public class MiscUtils {
    /**
     * Int addition wraps on overflow; for example, Integer.MAX_VALUE + 1 + 0 + 0 gives
     * Integer.MIN_VALUE.
     */
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Passes the message and cause to vo.zzg, then returns a new RemoteException that carries
     * neither.
     */
    public static RemoteException createRemoteException(String message, Throwable e) {
        vo.zzg(message, e);
        return new RemoteException();
    }

    /**
     * Returns the builder's whole contents, including anything it held before, and leaves the
     * caller's builder changed.
     */
    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * Same appends as appendFour, but it returns nothing and leaves reading the builder to the
     * caller.
     */
    public static void appendAllFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not use the parcel again.
     */
    public static c.c.b.a.c.a_2 readBinderInterface(Parcel parcel) {
        c.c.b.a.c.a_2 result = c.c.b.a.c.a_2.a_3.n1(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * capacity only sizes the builder; for example, buildString(16, "x", 5) returns "x5".
     */
    public static String buildString(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String buildFormattedString(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .toString();
    }

    public static String appendViewDescription(RecyclerView view, StringBuilder sb) {
        sb.append(view.p());
        return sb.toString();
    }

    /**
     * A null argument becomes the text null, so concat("a", null) gives "anull".
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Like appendFour with two pieces, returning all contents the builder holds.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
