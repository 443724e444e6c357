<?php
namespace App\Model;

use App\Base\Entity;

/**
 * A user of the shop.
 */
final class User extends Entity implements \JsonSerializable {
    const int LIMIT = 10;

    public ?string $name = null, $mail;

    public function __construct(private(set) readonly int $id) {}

    /** @return array */
    public function jsonSerialize(): array {
        return ['id' => $this->id, 'name' => $this->name];
    }
}

function greet(string $who = 'world'): string {
    $format = function ($name) { return "Hello, $name"; };
    return $format($who);
}
