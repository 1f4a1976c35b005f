/*
 * Keeps one shared function object whose invoke casts its arguments to a composer and an int of
 * change flags, passes them to renderTabs and returns the static G7.u_2.a.
 */
package kuo.android.app.page.category;

import S7.p_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

final class CategoryTabsLambda implements p_2 {
   public static final CategoryTabsLambda INSTANCE = new CategoryTabsLambda();

   CategoryTabsLambda() {
   }

   // Empty composable content; only emits trace events when tracing is on.
   public final void renderTabs(k_2 $composer, int $changed) {
      // When the low two bits of $changed equal 2 and $composer.i() is true, M() is called instead
      // of the trace block.
      if (($changed & 3) != 2 || !$composer.i()) {
         if (u_2.L()) {
            u_2.U(-1817315895, $changed, -1, "kuo.android.app.page.category.ComposableSingletons$MainCategoryTabsKt.lambda-1.<anonymous> (MainCategoryTabs.kt:75)");
         }

         if (u_2.L()) {
            u_2.T();
         }
      } else {
         $composer.M();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.renderTabs((k_2)p1, ((Number)p2).intValue());
      return G7.u_2.a;
   }
}
