/*
 * Implements ARouter's ISyringe for ActivityTab: inject casts the target to ActivityTab and copies
 * the launching Intent's parcelable "key_uri" extra into receivedUri, which ActivityTab later
 * reads in initData to open shared links.
 */
package com.lorronex;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityTab$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityTab substitute = (ActivityTab)target;
    substitute.receivedUri = substitute.getIntent().getParcelableExtra("key_uri");
  }
}
