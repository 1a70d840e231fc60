/*
 * Starts purchases: a VIP order from an Int, a shell order from a String, and WeChat pay
 * parameters from a String, each through its own argument LiveData switch-mapped to
 * OrderRepository or PayRepository. The three chains are independent, and no order result is fed
 * into the pay request here, so the caller sets getWxPayParamsArgs itself.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtemex.happysex.repository.OrderRepository
import com.evtemex.happysex.repository.PayRepository
import com.evtemex.happysex.repository.dto.ShellOrderResult
import com.evtemex.happysex.repository.dto.VipOrderResult
import com.evtemex.happysex.repository.dto.WxPayParams
import com.evtemex.happysex.repository.vo.Resource
import javax.inject.Inject

class OrderViewModel @Inject constructor(private val orderRepository: OrderRepository,
                                         private val payRepository: PayRepository) : ViewModel() {
    //购买会员，生成订单
    val addVipOrderArgs = MutableLiveData<Int>()
    /**
     * Setting the same Int again still issues a new order request, because MutableLiveData does
     * not filter repeated values.
     */
    val addVipOrder: LiveData<Resource<VipOrderResult>> = Transformations.switchMap(addVipOrderArgs) {
        orderRepository.addVipOrder(it)
    }
    //购买贝壳，生成订单
    val addShellOrderArgs = MutableLiveData<String>()
    val addShellOrder: LiveData<Resource<ShellOrderResult>> = Transformations.switchMap(addShellOrderArgs) {
        orderRepository.addShellOrder(it)
    }

    //获得微信支付信息
    val getWxPayParamsArgs = MutableLiveData<String>()
    val getWxPayParams: LiveData<Resource<WxPayParams>> = Transformations.switchMap(getWxPayParamsArgs) {
        payRepository.getWxPayParams(it)
    }
}
