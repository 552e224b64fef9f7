package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.problem.ProblemMainActivity;
import com.ixvoro.android.laiqu.ui.problem.ProblemUploadDetailActivity;
import com.ixvoro.android.laiqu.ui.problem.TakePhotoSingleActivity;
import com.ixvoro.android.laiqu.ui.problem.batch.BatchProblemActivity;
import com.ixvoro.android.laiqu.ui.problem.edit.ProblemBillEditActivity;
import com.ixvoro.android.laiqu.ui.problem.list.ProblemListActivity;
import com.ixvoro.android.laiqu.ui.problem.template.ProblemTemplateActivity;
import com.ixvoro.android.laiqu.ui.problem.template.edit.ProblemTemplateEditActivity;
import com.ixvoro.android.laiqu.ui.problem.uploadrecord.ProblemUploadRecordActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "problem" with nine routes. Three classes from the package root sit directly under
 * /problem/; the rest use their subpackage as a folder.
 */
public class BestRoute$$Group$$problem implements RouteGroup {
  public BestRoute$$Group$$problem() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/problem/ProblemMainActivity", RouteMeta.build("/problem/problemmainactivity", "problem", ProblemMainActivity.class, RouteType.ACTIVITY));
    routes.put("/problem/ProblemUploadDetailActivity", RouteMeta.build("/problem/problemuploaddetailactivity", "problem", ProblemUploadDetailActivity.class, RouteType.ACTIVITY));
    // TakePhotoSingleActivity is registered here under /problem/, apart from
    // OutBoundPhotoSingleActivity, which has its own key in the outbound group.
    routes.put("/problem/TakePhotoSingleActivity", RouteMeta.build("/problem/takephotosingleactivity", "problem", TakePhotoSingleActivity.class, RouteType.ACTIVITY));
    // Subpackage folders carry over unchanged; for example, problem.template.edit becomes
    // /problem/template/edit/.
    routes.put("/problem/batch/BatchProblemActivity", RouteMeta.build("/problem/batch/batchproblemactivity", "problem", BatchProblemActivity.class, RouteType.ACTIVITY));
    routes.put("/problem/edit/ProblemBillEditActivity", RouteMeta.build("/problem/edit/problembilleditactivity", "problem", ProblemBillEditActivity.class, RouteType.ACTIVITY));
    routes.put("/problem/list/ProblemListActivity", RouteMeta.build("/problem/list/problemlistactivity", "problem", ProblemListActivity.class, RouteType.ACTIVITY));
    routes.put("/problem/template/ProblemTemplateActivity", RouteMeta.build("/problem/template/problemtemplateactivity", "problem", ProblemTemplateActivity.class, RouteType.ACTIVITY));
    routes.put("/problem/template/edit/ProblemTemplateEditActivity", RouteMeta.build("/problem/template/edit/problemtemplateeditactivity", "problem", ProblemTemplateEditActivity.class, RouteType.ACTIVITY));
    routes.put("/problem/uploadrecord/ProblemUploadRecordActivity", RouteMeta.build("/problem/uploadrecord/problemuploadrecordactivity", "problem", ProblemUploadRecordActivity.class, RouteType.ACTIVITY));
  }
}
