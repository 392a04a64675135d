// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// The rights of one user on protected content: the owner, the users allowed, their rights and the content key
public class UserPolicy {
    protected final String owner;
    protected final String user;
    protected final List<String> users;
    protected final List<String> rights;
    protected final byte[] key;

    protected UserPolicy(String owner, String user, List<String> users, List<String> rights, byte[] key) {
        this.owner = owner;
        this.user = user;
        this.users = users;
        this.rights = rights;
        this.key = key;
    }

    // A new policy of an owner giving the users the rights, with a new key
    public static UserPolicy create(String owner, List<String> users, List<String> rights) {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        List<String> all = new ArrayList<>(users);
        all.add(owner);
        return new InternalUserPolicy(owner, owner, all, rights, key);
    }

    // The policy of a licence for a user; null when the licence does not name the user
    public static UserPolicy acquire(byte[] license, String user) {
        String[] parts = new String(license, StandardCharsets.UTF_8).split("\n");
        List<String> users = Arrays.asList(parts[1].split(","));
        if (user == null || !users.contains(user))
            return null;
        return new InternalUserPolicy(parts[0], user, users, Arrays.asList(parts[2].split(",")), Base64.getDecoder().decode(parts[3]));
    }

    public boolean isIssuedToOwner() {
        return owner.equals(user);
    }

    public boolean accessCheck(String right) {
        return isIssuedToOwner() ? right.equals("OWNER") || rights.contains(right) : rights.contains(right);
    }

    // The licence: owner, users, rights and key, one a line
    protected byte[] license() {
        return (owner + "\n" + String.join(",", users) + "\n" + String.join(",", rights) + "\n"
                + Base64.getEncoder().encodeToString(key)).getBytes(StandardCharsets.UTF_8);
    }

    // The content cipher: AES in counter mode with the policy's key
    Cipher cipher(int mode, byte[] iv) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
