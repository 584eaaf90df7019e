/*
 * Introduction screen contract: an empty view and a presenter with done().
 */
package com.fensarix.fensarix.introduction

interface IntroductionContract {
    interface View { }
    interface Presenter {
        fun done()
    }
}
