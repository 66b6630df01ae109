/*
 * Forwards each option pick from the picker library to the register activity's static handler,
 * passing the activity held here along with up to three option indices and the view.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class ServiceRegisterOptionsListener implements OnOptionsSelectListener {
   public final ServiceRegisterReceiverActivity activity;

   public ServiceRegisterOptionsListener(ServiceRegisterReceiverActivity activity) {
      this.activity  = activity;
   }

   @Override
   public final void onOptionsSelect(int option1, int option2, int option3, View view) {
      ServiceRegisterReceiverActivity.handleOptionsSelect(this.activity, option1, option2, option3, view);
   }
}
