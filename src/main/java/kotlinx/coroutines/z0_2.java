/*
 * Keeps a value built once in the constructor from the block and this object, then passes it with
 * this object to another call when E0 runs.
 */
package kotlinx.coroutines;

final class z0_2 extends J0_2 {
    private final K7.c_2 d;

    public z0_2(kotlin.coroutines.d_2 parentContext,
                final S7.p_2 block) {
        super(parentContext, false);

        this.d = kotlin.coroutines.intrinsics.a_2.a(block, this, this);
    }

    @Override
    protected void E0() {
        f8.a_2.b(d, this);
    }

}
