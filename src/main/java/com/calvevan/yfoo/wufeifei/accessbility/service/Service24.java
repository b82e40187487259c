package com.calvevan.yfoo.wufeifei.accessbility.service;

/**
 * The coordinate variant of the auto-click service: the same service under a second component,
 * whose accessibility config allows gestures (API 24+). AccessibilityHelper.switchServiceTag
 * enables one of the two.
 */
public class Service24 extends Service {
}
