package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.appointment.rate.AppointmentScanRateActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "appointment" with one activity route. Its path starts with /appointment/, and
 * it passes the same group name that the root table uses for this class.
 */
public class BestRoute$$Group$$appointment implements RouteGroup {
  public BestRoute$$Group$$appointment() {
  }

  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The map key keeps mixed case. The path handed to RouteMeta.build is the same text in lower
    // case, so the two must differ only in case.
    routes.put("/appointment/AppointmentScanRateActivity", RouteMeta.build("/appointment/appointmentscanrateactivity", "appointment", AppointmentScanRateActivity.class, RouteType.ACTIVITY));
  }
}
