package kuo.android.app.page.category;

import S7.p_2;

/**
 * Holds the composable lambda singletons of the main category tabs.
 */
public final class CategoryTabsComposables {
   public static final CategoryTabsComposables INSTANCE = new CategoryTabsComposables();
   /**
    * Key -1817315895 must match the key CategoryTabsLambda reports when tracing.
    */
   public static p_2 emptyContent = k0.f_2.c(-1817315895, false, CategoryTabsLambda.INSTANCE);

   public final p_2 getEmptyContent() {
      return emptyContent;
   }
}
