/*
 * Dagger component for the introduction screen: it takes bindings from AppComponent, uses
 * IntroductionModule and injects IntroductionView.
 */
package com.fensarix.fensarix.introduction

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class],
        modules = [IntroductionModule::class])
interface IntroductionComponent {
    fun inject(view: IntroductionView)
}
