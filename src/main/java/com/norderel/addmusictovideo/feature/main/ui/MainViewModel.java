/*
 * Holds the BillingRepository and SharedPref given at construction, after g.f checks each one
 * under its parameter name, and exposes both as final public fields.
 */
package com.norderel.addmusictovideo.feature.main.ui;

import androidx.lifecycle.ViewModel;

import ch.g;

import fc.SharedPref;

import ub.BillingRepository;

public final class MainViewModel extends ViewModel {
    public final BillingRepository billingRepository;
    public final SharedPref sharedPref;

    public MainViewModel(BillingRepository billingRepository, SharedPref sharedPref) {
        g.f(billingRepository, "billingRepository");
        g.f(sharedPref, "sharedPref");
        this.billingRepository = billingRepository;
        this.sharedPref = sharedPref;
    }
}
