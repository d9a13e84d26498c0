/*
 * Dagger 1 binding that builds DirectEntitlementParser with its no-argument constructor, then runs
 * the member injection that BaseXmlParser declares. attach must run before get or injectMembers,
 * because both go through the supertype binding that attach fills in. getDependencies reports that
 * binding only as a members dependency, since construction needs no arguments.
 */
package de.obtalor.mammamia.entitlement;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.obtalor.mammamia.utils.BaseXmlParser;

import java.util.Set;

import javax.inject.Provider;

public final class DirectEntitlementParser$$InjectAdapter extends Binding<DirectEntitlementParser>
        implements
            MembersInjector<DirectEntitlementParser>,
            Provider<DirectEntitlementParser> {
    private Binding<BaseXmlParser> supertype;

    public DirectEntitlementParser$$InjectAdapter() {
        super("de.obtalor.mammamia.entitlement.DirectEntitlementParser",
                "members/de.obtalor.mammamia.entitlement.DirectEntitlementParser", true,
                DirectEntitlementParser.class);
    }

    @Override
    public void attach(Linker linker) {
        // The "members/" key asks for a binding that only injects BaseXmlParser's fields, and the
        // false flag lets that class have no injectable members.
        supertype = (Binding<BaseXmlParser>) linker.requestBinding("members/de.obtalor.mammamia.utils.BaseXmlParser",
                DirectEntitlementParser.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(supertype);
    }

    @Override
    public DirectEntitlementParser get() {
        DirectEntitlementParser result = new DirectEntitlementParser();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DirectEntitlementParser object) {
        supertype.injectMembers(object);
    }
}
