/*
 * ARouter injector that fills IndustryFragment's mNewsColumnModel from the Serializable "param"
 * argument. IndustryFragment.initData triggers it through ARouter.inject.
 */
package com.lorronex.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.news.model.NewsColumnModel;

public class IndustryFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndustryFragment substitute = (IndustryFragment)target;
    substitute.mNewsColumnModel = (com.lorronex.news.model.NewsColumnModel)substitute.getArguments().getSerializable("param");
  }
}
