package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.care.customer.CustomerSearchActivity;
import com.ixvoro.android.laiqu.ui.care.customer.detail.CustomerDetailActivity;
import com.ixvoro.android.laiqu.ui.care.customer.edit.CustomerEditActivity;
import com.ixvoro.android.laiqu.ui.care.tag.TagListActivity;
import com.ixvoro.android.laiqu.ui.care.tag.edit.TagUpdateActivity;
import com.ixvoro.android.laiqu.ui.care.tag.manage.TagManageActivity;
import com.ixvoro.android.laiqu.ui.care.tag.sort.TagSortActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "care" for customer and tag screens. Every path starts with /care/ and every entry
 * carries group "care".
 */
public class BestRoute$$Group$$care implements RouteGroup {
  public BestRoute$$Group$$care() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // Keys follow the class's package tail under /care/; for example, care.customer.edit becomes
    // /care/customer/edit/CustomerEditActivity.
    routes.put("/care/customer/CustomerSearchActivity", RouteMeta.build("/care/customer/customersearchactivity", "care", CustomerSearchActivity.class, RouteType.ACTIVITY));
    routes.put("/care/customer/detail/CustomerDetailActivity", RouteMeta.build("/care/customer/detail/customerdetailactivity", "care", CustomerDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/care/customer/edit/CustomerEditActivity", RouteMeta.build("/care/customer/edit/customereditactivity", "care", CustomerEditActivity.class, RouteType.ACTIVITY));
    routes.put("/care/tag/TagListActivity", RouteMeta.build("/care/tag/taglistactivity", "care", TagListActivity.class, RouteType.ACTIVITY));
    // TagUpdateActivity sits in tag.edit. Its key uses the edit folder and the class name as
    // written.
    routes.put("/care/tag/edit/TagUpdateActivity", RouteMeta.build("/care/tag/edit/tagupdateactivity", "care", TagUpdateActivity.class, RouteType.ACTIVITY));
    routes.put("/care/tag/manage/TagManageActivity", RouteMeta.build("/care/tag/manage/tagmanageactivity", "care", TagManageActivity.class, RouteType.ACTIVITY));
    routes.put("/care/tag/sort/TagSortActivity", RouteMeta.build("/care/tag/sort/tagsortactivity", "care", TagSortActivity.class, RouteType.ACTIVITY));
  }
}
