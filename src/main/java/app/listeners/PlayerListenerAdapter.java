package app.listeners;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Every method of l4.z1_2.c_2 is an empty override, so the instance can be registered and ignores
 * all events. If the interface gains a method without a default body, it must be added here too or
 * this class won't compile.
 */
public final class PlayerListenerAdapter implements l4.z1_2.c_2 {
    @Override
    public final void A() {
    }

    @Override
    public final void C() {
    }

    @Override
    public final void D(boolean value) {
    }

    @Override
    public final void F(List value) {
    }

    @Override
    public final void H() {
    }

    @Override
    public final void K(l4.k1_2 value) {
    }

    @Override
    public final void N(int value) {
    }

    @Override
    public final void O(l4.n2_2 value) {
    }

    @Override
    public final void P(l4.i1_2 first, int second) {
    }

    @Override
    public final void R(boolean value) {
    }

    @Override
    public final void S(int first, boolean second) {
    }

    @Override
    public final void T(float value) {
    }

    @Override
    public final void V(int value) {
    }

    @Override
    public final void X(l4.p_2 value) {
    }

    @Override
    public final void Z(boolean value) {
    }

    @Override
    public final void a0(l4.z1_2.a_2 value) {
    }

    @Override
    public final void b0(l4.p_2 value) {
    }

    @Override
    public final void c(b6.x value) {
    }

    @Override
    public final void c0(int first, boolean second) {
    }

    @Override
    public final void d0(int value) {
    }

    @Override
    public final void e0(l4.z1_2.b_2 value) {
    }

    @Override
    public final void h0(int value) {
    }

    @Override
    public final void j0(l4.y1_2 value) {
    }

    @Override
    public final void l0(int first, l4.z1_2.d_2 second, l4.z1_2.d_2 third) {
    }

    @Override
    public final void m0(int first, boolean second) {
    }

    @Override
    public final void n0(l4.o_2 value) {
    }

    @Override
    public final void o0(int first, int second) {
    }

    @Override
    public final void p0(boolean value) {
    }

    @Override
    public final void q(n5.c_2 value) {
    }

    @Override
    public final void r() {
    }

    /**
     * No method reads its arguments, so null values passed in raise nothing here.
     */
    @Override
    public final void x(Metadata metadata) {
    }
}
