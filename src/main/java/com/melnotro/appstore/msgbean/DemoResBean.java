package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: DemoResBean 
 */
public class DemoResBean extends BaseBeanRes {
}
