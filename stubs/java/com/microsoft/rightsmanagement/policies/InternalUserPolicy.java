// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement.policies;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.ArrayList;
import java.util.List;

public class InternalUserPolicy extends UserPolicy {
    public InternalUserPolicy(String owner, String user, List<String> users, List<String> rights, byte[] key) {
        super(owner, user, users, rights, key);
    }

    public List<String> getUserRights() {
        List<String> list = new ArrayList<>(rights);
        if (isIssuedToOwner())
            list.add(0, "OWNER");
        return list;
    }

    public PublishingPolicy getPublishingPolicy() {
        return new PublishingPolicy();
    }

    public byte[] getSerializedContentPolicy() {
        return license();
    }

    public static class PublishingPolicy {
        public UsageRestrictions getUsageRestrictions() {
            return new UsageRestrictions();
        }
    }

    public static class UsageRestrictions {
        // The content is encrypted with AES (protocol 1)
        public int getCryptoProtocol() {
            return 1;
        }
    }
}
