/*
 * Runs the delayed load-more step for the category list: nothing is requested while totalCount is
 * 0, and every branch ends the footer refresh.
 */
package com.melnotro.appstore.fragment;

class AppletTypeFooterRefreshTask implements Runnable {
	final AppletTypeFragment fragment;

	AppletTypeFooterRefreshTask(final AppletTypeFragment appletTypeFragment){
		super();
		this.fragment = appletTypeFragment;
	}
	@Override
	public void run() {
		if(fragment.totalCount != 0){							//根据回到加载数量
			if(fragment.applets != null){								//判断此集合是否为null
				if(fragment.applets.size()> 0 ){				//判断此集合是否有值
					// E.g. total 20: with 16 rows loaded, pageNum goes from 2 to 3 and a request
					// is sent; with 20 loaded, only the no-more-records message shows.
					if(fragment.totalCount == fragment.applets.size()){ //判断此集合的数量是否与回到结果数量一致
						fragment.activity.sendMessage(0, "亲，没有更多记录了！");
					}else{
						fragment.pageNum++;
						fragment.doRequestTypeApplet();
					}
				}else{
					fragment.pageNum++;
					fragment.doRequestTypeApplet();
				}
			}else{
				fragment.pageNum++;
				fragment.doRequestTypeApplet();
			}
		}
		fragment.refreshView.onFooterRefreshComplete();
	}
}
