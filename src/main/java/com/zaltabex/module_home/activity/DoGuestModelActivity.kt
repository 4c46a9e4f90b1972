/*
 * Shows a back button and a list of four image cards. Tapping a card first sends an event through
 * VTBEventMgr. Only when that event's callback finishes does playGame open a CardTipDialog, whose
 * start listener then launches DoGuestActivity. Each CardItem carries the card's image, the
 * margins its row gets when bound, and a cardPosition. That cardPosition picks the remenBg entry
 * given to the dialog and is also passed on to DoGuestActivity. The banner and activity events are
 * sent after the list is set up.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.dp2px
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityDoguestBinding
import com.zaltabex.module_home.databinding.ItemRclDoguestFuncBinding
import com.zaltabex.module_home.entity.CardItem
import com.viterbi.basecore.VTBEventMgr
import com.xiuz.module_do_guest.DoGuestActivity
import com.xiuz.module_do_guest.dialog.CardTipDialog
import com.xiuz.module_do_guest.dynamicres.remenBg

class DoGuestModelActivity : BaseActivity() {
    val TAG = DoGuestModelActivity::class.java.simpleName
    private val binding: ActivityDoguestBinding by lazy {
        ActivityDoguestBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DoGuestModelActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnBack.setOnFastClickListener {
            finish()
        }
        binding.rclFunc.bindAdapter<CardItem, ItemRclDoguestFuncBinding> {
            // The side margins are shared by all four cards. Only the top margin differs per card,
            // and bottom is always 0, so the vertical spacing between cards comes from each card's
            // top value alone.
            val marginStart = dp2px(25)
            val marginEnd = dp2px(26)
            // List order sets the on-screen order, and cardPosition does not follow it: the second
            // card shown carries cardPosition 4, the third 1 and the fourth 2.
            dataList = arrayListOf(
                CardItem(
                    screenAdaptation = "324:119",
                    generalRect = Rect(
                        marginStart,
                        dp2px(39),
                        marginEnd,
                        0
                    ),
                    bookRes = R.mipmap.nhwc_btn_sjtk,
                    cardPosition = 0
                ),
                CardItem(
                    screenAdaptation = "324:123",
                    generalRect = Rect(
                        marginStart,
                        dp2px(15),
                        marginEnd,
                        0
                    ),
                    bookRes = R.mipmap.nhwc_btn_kgzw,
                    cardPosition = 4
                ),
                CardItem(
                    screenAdaptation = "324:119",
                    generalRect = Rect(
                        marginStart,
                        dp2px(19),
                        marginEnd,
                        0
                    ),
                    bookRes = R.mipmap.nhwc_btn_dyzzr,
                    cardPosition = 1
                ),
                CardItem(
                    screenAdaptation = "324:136",
                    generalRect = Rect(
                        marginStart,
                        dp2px(2),
                        marginEnd,
                        0
                    ),
                    bookRes = R.mipmap.nhwc_btn_wsch,
                    cardPosition = 2
                )
            )
            onBindView { itemViewHolder, itemData, _ ->
                itemData.run {
                    itemViewHolder.imgBook.setImageResource(bookRes)
                    // The Rect only holds four margins; for the first card this gives left
                    // dp2px(25), top dp2px(39), right dp2px(26) and bottom 0. Params that are not
                    // MarginLayoutParams are assigned back unchanged. Assigning the params back is
                    // what makes the view lay out again with the edited margins.
                    itemViewHolder.root.layoutParams = itemViewHolder.root.layoutParams.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            setMargins(generalRect.left, generalRect.top, generalRect.right, generalRect.bottom)
                        }
                    }
                }
            }
            // The card's game does not start on tap: playGame runs only from eventFinish, so
            // nothing opens until VTBEventMgr calls back.
            onItemClick { _, itemData, _ ->
                VTBEventMgr.getInstance().statEventCommon(this@DoGuestModelActivity, object : VTBEventMgr.EventCallback{
                    override fun eventFinish() {
                        playGame(itemData)
                    }
                })
            }
        }
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    fun playGame(itemData: CardItem) {
        // cardPosition is used as an index into remenBg, so each card's value must stay within
        // that list's bounds.
        CardTipDialog(remenBg[itemData.cardPosition]).apply {
            // The dialog's seconds are forwarded unchanged, together with the constant 1 and
            // the card's cardPosition.
            setOnStartListener { dialog, seconds ->
                LogUtils.d("timeSecond-->$seconds")
                DoGuestActivity.showDoGuest(this@DoGuestModelActivity, seconds, 1, itemData.cardPosition)
            }
        }.show(supportFragmentManager, "dialog_tag")
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
