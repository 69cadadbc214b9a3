// Stand-in for the ads SDK's FullScreenContentCallback, under the name the code extends:
// c = dismissed, d = failed to show, e = shown.
package androidx.activity.result;

public abstract class b_2 {
    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
