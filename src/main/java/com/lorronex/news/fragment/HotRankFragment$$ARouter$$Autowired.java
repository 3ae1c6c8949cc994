/*
 * ARouter injector that sets HotRankFragment's mNewsColumnModel from the fragment's "param"
 * argument.
 */
package com.lorronex.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.news.model.NewsColumnModel;

public class HotRankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotRankFragment substitute = (HotRankFragment)target;
    // The fragment must have arguments; the "param" value is cast to NewsColumnModel.
    substitute.mNewsColumnModel = (NewsColumnModel) substitute.getArguments().getSerializable("param");
  }
}
